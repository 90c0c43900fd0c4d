/*
 * Converts the JSON response of ChatIdentityQuery into its model tree and back. Data branches into
 * the user (identity, badges and subscription settings), the channel (id, name and a self object)
 * and the channel flair settings. Each nested adapter collects keys in any order into nullable
 * locals and then builds its model, and !! turns a missing required field into a
 * NullPointerException. Each badge type, including the numbered copies, holds only __typename plus
 * a UserBadgeFragment, read by rewinding buffered JSON. Writing mirrors reading and emits every
 * key, with explicit nulls.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChatIdentityQuery
import tv.twitch.gql.fragment.UserBadgeFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.CreatorBadgeFlairSetting
import tv.twitch.gql.type.adapter.CreatorBadgeFlairSetting_ResponseAdapter

object ChatIdentityQuery_ResponseAdapter {
  object Data : Adapter<ChatIdentityQuery.Data> {
    /**
     * The index of each name here is what selectName returns, so the when branches below must
     * follow the same order. All three top-level fields are nullable.
     */
    val RESPONSE_NAMES: List<String> = listOf("user", "channel", "channelFlair")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatIdentityQuery.Data {
      var user: ChatIdentityQuery.User? = null
      var channel: ChatIdentityQuery.Channel? = null
      var channelFlair: ChatIdentityQuery.ChannelFlair? = null

      // The loop ends on the first result outside the listed indexes. A key that appears twice is
      // parsed again, and the last value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = ChatIdentityQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> channel = ChatIdentityQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> channelFlair = ChatIdentityQuery_ResponseAdapter.ChannelFlair.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChatIdentityQuery.Data(
        user = user,
        channel = channel,
        channelFlair = channelFlair
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatIdentityQuery.Data,
    ) {
      // All three keys are written even when a value is null, producing "user": null rather than
      // leaving the key out.
      writer.name("user")
      ChatIdentityQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("channel")
      ChatIdentityQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("channelFlair")
      ChatIdentityQuery_ResponseAdapter.ChannelFlair.obj().nullable().toJson(writer, customScalarAdapters, value.channelFlair)
    }
  }

  object User : Adapter<ChatIdentityQuery.User> {
    /**
     * Seven keys with indexes 0 to 6. Adding a field means appending its name here and adding a
     * matching when branch, local and constructor argument at the same index.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "login", "displayName", "chatColor", "availableBadges", "selectedBadge", "subscriptionSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatIdentityQuery.User {
      var id: String? = null
      var login: String? = null
      var displayName: String? = null
      var chatColor: String? = null
      var availableBadges: List<ChatIdentityQuery.AvailableBadge?>? = null
      var selectedBadge: ChatIdentityQuery.SelectedBadge? = null
      var subscriptionSettings: ChatIdentityQuery.SubscriptionSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> chatColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // availableBadges may be null as a whole as well as per element, unlike displayBadges
          // under Self. obj(true) buffers each element for the rewind done in AvailableBadge.
          4 -> availableBadges = ChatIdentityQuery_ResponseAdapter.AvailableBadge.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // selectedBadge is a single buffered object, also rewound for its fragment, and may be
          // null.
          5 -> selectedBadge = ChatIdentityQuery_ResponseAdapter.SelectedBadge.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // subscriptionSettings uses plain obj() because its adapter reads straight through
          // without rewinding.
          6 -> subscriptionSettings = ChatIdentityQuery_ResponseAdapter.SubscriptionSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id, login and displayName are forced with !!. For example, a user object with just id
      // and login fails here with NullPointerException, while missing badges or settings stay
      // null.
      return ChatIdentityQuery.User(
        id = id!!,
        login = login!!,
        displayName = displayName!!,
        chatColor = chatColor,
        availableBadges = availableBadges,
        selectedBadge = selectedBadge,
        subscriptionSettings = subscriptionSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatIdentityQuery.User,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("chatColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatColor)
      writer.name("availableBadges")
      // The adapter chain matches the one in fromJson, so the written JSON has the same shape this
      // adapter reads.
      ChatIdentityQuery_ResponseAdapter.AvailableBadge.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.availableBadges)
      writer.name("selectedBadge")
      ChatIdentityQuery_ResponseAdapter.SelectedBadge.obj(true).nullable().toJson(writer, customScalarAdapters, value.selectedBadge)
      writer.name("subscriptionSettings")
      ChatIdentityQuery_ResponseAdapter.SubscriptionSettings.obj().nullable().toJson(writer, customScalarAdapters, value.subscriptionSettings)
    }
  }

  object AvailableBadge : Adapter<ChatIdentityQuery.AvailableBadge> {
    /**
     * Only __typename is read directly; the badge's other fields come from the UserBadgeFragment
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatIdentityQuery.AvailableBadge {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException if the buffered object has no __typename, before any
      // fragment parsing starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // The rewind relies on the caller wrapping this adapter with obj(true), which buffers the
      // whole element object.
      reader.rewind()
      val _userBadgeFragment = UserBadgeFragmentImpl_ResponseAdapter.UserBadgeFragment.fromJson(reader, customScalarAdapters)

      return ChatIdentityQuery.AvailableBadge(
        __typename = __typename!!,
        userBadgeFragment = _userBadgeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatIdentityQuery.AvailableBadge,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its own keys into the current object after __typename, so no
      // writer.name call comes before it.
      UserBadgeFragmentImpl_ResponseAdapter.UserBadgeFragment.toJson(writer, customScalarAdapters, value.userBadgeFragment)
    }
  }

  /**
   * Uses the same two-pass shape as AvailableBadge, applied to the single selectedBadge object of
   * the user.
   */
  object SelectedBadge : Adapter<ChatIdentityQuery.SelectedBadge> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatIdentityQuery.SelectedBadge {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      // The fragment reads the rewound object from its start and produces the badge data that sits
      // beside __typename in the model.
      val _userBadgeFragment = UserBadgeFragmentImpl_ResponseAdapter.UserBadgeFragment.fromJson(reader, customScalarAdapters)

      return ChatIdentityQuery.SelectedBadge(
        __typename = __typename!!,
        userBadgeFragment = _userBadgeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatIdentityQuery.SelectedBadge,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      UserBadgeFragmentImpl_ResponseAdapter.UserBadgeFragment.toJson(writer, customScalarAdapters, value.userBadgeFragment)
    }
  }

  object SubscriptionSettings : Adapter<ChatIdentityQuery.SubscriptionSettings> {
    /**
     * isBadgeModifierHidden is read with BooleanAdapter rather than the nullable variant, so this
     * field is required.
     */
    val RESPONSE_NAMES: List<String> = listOf("isBadgeModifierHidden")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatIdentityQuery.SubscriptionSettings {
      var isBadgeModifierHidden: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isBadgeModifierHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A settings object without isBadgeModifierHidden throws NullPointerException here instead
      // of defaulting to false.
      return ChatIdentityQuery.SubscriptionSettings(
        isBadgeModifierHidden = isBadgeModifierHidden!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatIdentityQuery.SubscriptionSettings,
    ) {
      writer.name("isBadgeModifierHidden")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBadgeModifierHidden)
    }
  }

  object Channel : Adapter<ChatIdentityQuery.Channel> {
    /**
     * Channel requires id and displayName, while self may be null.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatIdentityQuery.Channel {
      var id: String? = null
      var displayName: String? = null
      var self: ChatIdentityQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> self = ChatIdentityQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"id": "1", "displayName": "x"} builds a Channel with self = null, and
      // dropping displayName throws NullPointerException.
      return ChatIdentityQuery.Channel(
        id = id!!,
        displayName = displayName!!,
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatIdentityQuery.Channel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("self")
      ChatIdentityQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Self : Adapter<ChatIdentityQuery.Self> {
    /**
     * Eight keys with indexes 0 to 7, matched in the same order by the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("displayBadges", "availableBadges", "selectedBadge", "isFounder", "isModerator", "isVIP", "subscriptionBenefit", "subscriptionTenure")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatIdentityQuery.Self {
      var displayBadges: List<ChatIdentityQuery.DisplayBadge?>? = null
      var availableBadges: List<ChatIdentityQuery.AvailableBadge1?>? = null
      var selectedBadge: ChatIdentityQuery.SelectedBadge1? = null
      var isFounder: Boolean? = null
      var isModerator: Boolean? = null
      var isVIP: Boolean? = null
      var subscriptionBenefit: ChatIdentityQuery.SubscriptionBenefit? = null
      var subscriptionTenure: ChatIdentityQuery.SubscriptionTenure? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // displayBadges uses list() with no outer nullable(), so the list is required while its
          // elements may be null.
          0 -> displayBadges = ChatIdentityQuery_ResponseAdapter.DisplayBadge.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          // AvailableBadge1 and SelectedBadge1 are model types distinct from the user-level
          // AvailableBadge and SelectedBadge, although they are read the same way.
          1 -> availableBadges = ChatIdentityQuery_ResponseAdapter.AvailableBadge1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> selectedBadge = ChatIdentityQuery_ResponseAdapter.SelectedBadge1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The three role flags are nullable booleans: a JSON null or an absent key leaves them
          // null rather than false.
          3 -> isFounder = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> isModerator = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isVIP = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> subscriptionBenefit = ChatIdentityQuery_ResponseAdapter.SubscriptionBenefit.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> subscriptionTenure = ChatIdentityQuery_ResponseAdapter.SubscriptionTenure.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only displayBadges is forced. For example, {"isVIP": true} alone throws
      // NullPointerException here because displayBadges is missing.
      return ChatIdentityQuery.Self(
        displayBadges = displayBadges!!,
        availableBadges = availableBadges,
        selectedBadge = selectedBadge,
        isFounder = isFounder,
        isModerator = isModerator,
        isVIP = isVIP,
        subscriptionBenefit = subscriptionBenefit,
        subscriptionTenure = subscriptionTenure
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatIdentityQuery.Self,
    ) {
      writer.name("displayBadges")
      ChatIdentityQuery_ResponseAdapter.DisplayBadge.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.displayBadges)
      writer.name("availableBadges")
      ChatIdentityQuery_ResponseAdapter.AvailableBadge1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.availableBadges)
      writer.name("selectedBadge")
      ChatIdentityQuery_ResponseAdapter.SelectedBadge1.obj(true).nullable().toJson(writer, customScalarAdapters, value.selectedBadge)
      writer.name("isFounder")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFounder)
      writer.name("isModerator")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isModerator)
      writer.name("isVIP")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isVIP)
      writer.name("subscriptionBenefit")
      ChatIdentityQuery_ResponseAdapter.SubscriptionBenefit.obj().nullable().toJson(writer, customScalarAdapters, value.subscriptionBenefit)
      writer.name("subscriptionTenure")
      ChatIdentityQuery_ResponseAdapter.SubscriptionTenure.obj().nullable().toJson(writer, customScalarAdapters, value.subscriptionTenure)
    }
  }

  /**
   * Decodes one element of Self.displayBadges: it reads __typename, then rewinds the buffered
   * element for the shared fragment.
   */
  object DisplayBadge : Adapter<ChatIdentityQuery.DisplayBadge> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatIdentityQuery.DisplayBadge {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The check runs before the rewind, so an element without __typename never reaches the
      // fragment adapter.
      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      val _userBadgeFragment = UserBadgeFragmentImpl_ResponseAdapter.UserBadgeFragment.fromJson(reader, customScalarAdapters)

      return ChatIdentityQuery.DisplayBadge(
        __typename = __typename!!,
        userBadgeFragment = _userBadgeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatIdentityQuery.DisplayBadge,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are appended to the current object after __typename, so the written
      // object keeps the flat shape that fromJson reads.
      UserBadgeFragmentImpl_ResponseAdapter.UserBadgeFragment.toJson(writer, customScalarAdapters, value.userBadgeFragment)
    }
  }

  /**
   * Repeats the AvailableBadge logic for the Self.availableBadges list and produces its own model
   * type.
   */
  object AvailableBadge1 : Adapter<ChatIdentityQuery.AvailableBadge1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatIdentityQuery.AvailableBadge1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // As in the other badge adapters, the rewind depends on the obj(true) wrapping used in Self.
      reader.rewind()
      val _userBadgeFragment = UserBadgeFragmentImpl_ResponseAdapter.UserBadgeFragment.fromJson(reader, customScalarAdapters)

      return ChatIdentityQuery.AvailableBadge1(
        __typename = __typename!!,
        userBadgeFragment = _userBadgeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatIdentityQuery.AvailableBadge1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      UserBadgeFragmentImpl_ResponseAdapter.UserBadgeFragment.toJson(writer, customScalarAdapters, value.userBadgeFragment)
    }
  }

  /**
   * Mirrors SelectedBadge for Self.selectedBadge and relies on the same buffering and rewind.
   */
  object SelectedBadge1 : Adapter<ChatIdentityQuery.SelectedBadge1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatIdentityQuery.SelectedBadge1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      val _userBadgeFragment = UserBadgeFragmentImpl_ResponseAdapter.UserBadgeFragment.fromJson(reader, customScalarAdapters)

      return ChatIdentityQuery.SelectedBadge1(
        __typename = __typename!!,
        userBadgeFragment = _userBadgeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatIdentityQuery.SelectedBadge1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      UserBadgeFragmentImpl_ResponseAdapter.UserBadgeFragment.toJson(writer, customScalarAdapters, value.userBadgeFragment)
    }
  }

  object SubscriptionBenefit : Adapter<ChatIdentityQuery.SubscriptionBenefit> {
    /**
     * tier is a required string, so a benefit object without it throws NullPointerException at
     * construction.
     */
    val RESPONSE_NAMES: List<String> = listOf("tier")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatIdentityQuery.SubscriptionBenefit {
      var tier: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tier = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChatIdentityQuery.SubscriptionBenefit(
        tier = tier!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatIdentityQuery.SubscriptionBenefit,
    ) {
      writer.name("tier")
      StringAdapter.toJson(writer, customScalarAdapters, value.tier)
    }
  }

  object SubscriptionTenure : Adapter<ChatIdentityQuery.SubscriptionTenure> {
    /**
     * months is a required Int read through IntAdapter. For example, {"months": 14} yields
     * SubscriptionTenure(months = 14), while an object without months throws NullPointerException.
     */
    val RESPONSE_NAMES: List<String> = listOf("months")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatIdentityQuery.SubscriptionTenure {
      var months: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> months = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChatIdentityQuery.SubscriptionTenure(
        months = months!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatIdentityQuery.SubscriptionTenure,
    ) {
      writer.name("months")
      IntAdapter.toJson(writer, customScalarAdapters, value.months)
    }
  }

  object ChannelFlair : Adapter<ChatIdentityQuery.ChannelFlair> {
    /**
     * Wraps an optional creatorBadgeFlair object; an absent or null value leaves it null.
     */
    val RESPONSE_NAMES: List<String> = listOf("creatorBadgeFlair")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatIdentityQuery.ChannelFlair {
      var creatorBadgeFlair: ChatIdentityQuery.CreatorBadgeFlair? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> creatorBadgeFlair = ChatIdentityQuery_ResponseAdapter.CreatorBadgeFlair.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChatIdentityQuery.ChannelFlair(
        creatorBadgeFlair = creatorBadgeFlair
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatIdentityQuery.ChannelFlair,
    ) {
      writer.name("creatorBadgeFlair")
      ChatIdentityQuery_ResponseAdapter.CreatorBadgeFlair.obj().nullable().toJson(writer, customScalarAdapters, value.creatorBadgeFlair)
    }
  }

  object CreatorBadgeFlair : Adapter<ChatIdentityQuery.CreatorBadgeFlair> {
    val RESPONSE_NAMES: List<String> = listOf("setting")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatIdentityQuery.CreatorBadgeFlair {
      var setting: CreatorBadgeFlairSetting? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The setting value is decoded by CreatorBadgeFlairSetting_ResponseAdapter, and
          // nullable() lets a JSON null through as null.
          0 -> setting = CreatorBadgeFlairSetting_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChatIdentityQuery.CreatorBadgeFlair(
        setting = setting
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatIdentityQuery.CreatorBadgeFlair,
    ) {
      writer.name("setting")
      // Written through the same adapter, so the setting is emitted in the form it was read.
      CreatorBadgeFlairSetting_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.setting)
    }
  }
}
