/*
 * Converts ChannelPrefsEmotesQuery's JSON response into Kotlin types and back. It covers the
 * current user's subscription products with their emotes and emote modifiers, partner and
 * affiliate roles, good-standing flag, subscriber score and emote prefix. Each nested adapter
 * matches keys by index into its RESPONSE_NAMES, fills local slots, then builds the result, using
 * !! for fields the types require. Emote and EmoticonPrefix rewind the reader to parse a fragment
 * from the same object. Their parents therefore wrap them in obj(true) to buffer that object, and
 * their toJson writes the fragment's fields into the same object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChannelPrefsEmotesQuery
import tv.twitch.gql.fragment.EmoteFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.EmotePrefixFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.PermanentEmoteModifier
import tv.twitch.gql.type.adapter.PermanentEmoteModifier_ResponseAdapter

object ChannelPrefsEmotesQuery_ResponseAdapter {
  object Data : Adapter<ChannelPrefsEmotesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelPrefsEmotesQuery.Data {
      var currentUser: ChannelPrefsEmotesQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough, since CurrentUser reads its keys in one pass. A null or absent
          // value gives a Data with no current user.
          0 -> currentUser = ChannelPrefsEmotesQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelPrefsEmotesQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelPrefsEmotesQuery.Data,
    ) {
      writer.name("currentUser")
      ChannelPrefsEmotesQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<ChannelPrefsEmotesQuery.CurrentUser> {
    /**
     * Branches 0 to 4 below follow this order; reordering the list without the branches would
     * route values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("subscriptionProducts", "roles", "isInGoodStanding", "subscriberScore", "emoticonPrefix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelPrefsEmotesQuery.CurrentUser {
      var subscriptionProducts: List<ChannelPrefsEmotesQuery.SubscriptionProduct>? = null
      var roles: ChannelPrefsEmotesQuery.Roles? = null
      var isInGoodStanding: Boolean? = null
      var subscriberScore: ChannelPrefsEmotesQuery.SubscriberScore? = null
      var emoticonPrefix: ChannelPrefsEmotesQuery.EmoticonPrefix? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A nullable list of non-null products: the field may be null, but a null element would
          // reach the object adapter and fail to parse.
          0 -> subscriptionProducts = ChannelPrefsEmotesQuery_ResponseAdapter.SubscriptionProduct.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> roles = ChannelPrefsEmotesQuery_ResponseAdapter.Roles.obj().nullable().fromJson(reader, customScalarAdapters)
          // Uses BooleanAdapter rather than the nullable one, so this flag must be a real boolean.
          // If the key never appears, the !! below throws NullPointerException.
          2 -> isInGoodStanding = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> subscriberScore = ChannelPrefsEmotesQuery_ResponseAdapter.SubscriberScore.obj().nullable().fromJson(reader, customScalarAdapters)
          // EmoticonPrefix rewinds to parse its fragment, so it is the one field here wrapped with
          // buffered obj(true).
          4 -> emoticonPrefix = ChannelPrefsEmotesQuery_ResponseAdapter.EmoticonPrefix.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only isInGoodStanding is forced with !!; the other four fields stay null when missing.
      return ChannelPrefsEmotesQuery.CurrentUser(
        subscriptionProducts = subscriptionProducts,
        roles = roles,
        isInGoodStanding = isInGoodStanding!!,
        subscriberScore = subscriberScore,
        emoticonPrefix = emoticonPrefix
      )
    }

    /**
     * Writes the keys in RESPONSE_NAMES order, each through the same adapter chain used to read
     * it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelPrefsEmotesQuery.CurrentUser,
    ) {
      writer.name("subscriptionProducts")
      ChannelPrefsEmotesQuery_ResponseAdapter.SubscriptionProduct.obj().list().nullable().toJson(writer, customScalarAdapters, value.subscriptionProducts)
      writer.name("roles")
      ChannelPrefsEmotesQuery_ResponseAdapter.Roles.obj().nullable().toJson(writer, customScalarAdapters, value.roles)
      writer.name("isInGoodStanding")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInGoodStanding)
      writer.name("subscriberScore")
      ChannelPrefsEmotesQuery_ResponseAdapter.SubscriberScore.obj().nullable().toJson(writer, customScalarAdapters, value.subscriberScore)
      writer.name("emoticonPrefix")
      ChannelPrefsEmotesQuery_ResponseAdapter.EmoticonPrefix.obj(true).nullable().toJson(writer, customScalarAdapters, value.emoticonPrefix)
    }
  }

  object SubscriptionProduct : Adapter<ChannelPrefsEmotesQuery.SubscriptionProduct> {
    /**
     * tier is the required field here; emotes and emoteModifiers may each be null as whole lists.
     */
    val RESPONSE_NAMES: List<String> = listOf("emotes", "tier", "emoteModifiers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelPrefsEmotesQuery.SubscriptionProduct {
      var emotes: List<ChannelPrefsEmotesQuery.Emote>? = null
      var tier: String? = null
      var emoteModifiers: List<ChannelPrefsEmotesQuery.EmoteModifier>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each emote is buffered with obj(true) because Emote.fromJson rewinds to read
          // EmoteFragment from the same object.
          0 -> emotes = ChannelPrefsEmotesQuery_ResponseAdapter.Emote.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          1 -> tier = StringAdapter.fromJson(reader, customScalarAdapters)
          // EmoteModifier reads code and name in one pass, so plain obj() is enough.
          2 -> emoteModifiers = ChannelPrefsEmotesQuery_ResponseAdapter.EmoteModifier.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A product with no tier throws NullPointerException here.
      return ChannelPrefsEmotesQuery.SubscriptionProduct(
        emotes = emotes,
        tier = tier!!,
        emoteModifiers = emoteModifiers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelPrefsEmotesQuery.SubscriptionProduct,
    ) {
      writer.name("emotes")
      ChannelPrefsEmotesQuery_ResponseAdapter.Emote.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.emotes)
      writer.name("tier")
      StringAdapter.toJson(writer, customScalarAdapters, value.tier)
      writer.name("emoteModifiers")
      ChannelPrefsEmotesQuery_ResponseAdapter.EmoteModifier.obj().list().nullable().toJson(writer, customScalarAdapters, value.emoteModifiers)
    }
  }

  object Emote : Adapter<ChannelPrefsEmotesQuery.Emote> {
    /**
     * Only __typename is selected directly; the emote's remaining data lives in emoteFragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelPrefsEmotesQuery.Emote {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename, the rewind and fragment parse are never attempted; the check throws
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of this emote object, which is possible only because
      // SubscriptionProduct buffered it. EmoteFragment then sees every key again, including those
      // the loop above did not match.
      reader.rewind()
      val _emoteFragment = EmoteFragmentImpl_ResponseAdapter.EmoteFragment.fromJson(reader, customScalarAdapters)

      return ChannelPrefsEmotesQuery.Emote(
        __typename = __typename!!,
        emoteFragment = _emoteFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelPrefsEmotesQuery.Emote,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // EmoteFragment writes its fields straight after __typename into the same emote object,
      // keeping the output flat.
      EmoteFragmentImpl_ResponseAdapter.EmoteFragment.toJson(writer, customScalarAdapters, value.emoteFragment)
    }
  }

  object EmoteModifier : Adapter<ChannelPrefsEmotesQuery.EmoteModifier> {
    val RESPONSE_NAMES: List<String> = listOf("code", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelPrefsEmotesQuery.EmoteModifier {
      var code: String? = null
      var name: PermanentEmoteModifier? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          // name is an enum decoded by PermanentEmoteModifier_ResponseAdapter. Both code and name
          // are forced with !! below, so a missing one throws NullPointerException.
          1 -> name = PermanentEmoteModifier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelPrefsEmotesQuery.EmoteModifier(
        code = code!!,
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelPrefsEmotesQuery.EmoteModifier,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      // Written through the same enum adapter that reads it in fromJson.
      PermanentEmoteModifier_ResponseAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Roles : Adapter<ChannelPrefsEmotesQuery.Roles> {
    /**
     * Both roles are nullable booleans, so null or missing values pass through as null without any
     * check.
     */
    val RESPONSE_NAMES: List<String> = listOf("isPartner", "isAffiliate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelPrefsEmotesQuery.Roles {
      var isPartner: Boolean? = null
      var isAffiliate: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isPartner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isAffiliate = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelPrefsEmotesQuery.Roles(
        isPartner = isPartner,
        isAffiliate = isAffiliate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelPrefsEmotesQuery.Roles,
    ) {
      writer.name("isPartner")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPartner)
      writer.name("isAffiliate")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAffiliate)
    }
  }

  object SubscriberScore : Adapter<ChannelPrefsEmotesQuery.SubscriberScore> {
    /**
     * current and currentEmoteLimit are required ints; next and nextEmoteLimit are nullable. For
     * example, {"current":3,"next":null,"currentEmoteLimit":10} builds a score with next and
     * nextEmoteLimit both null.
     */
    val RESPONSE_NAMES: List<String> = listOf("current", "next", "currentEmoteLimit", "nextEmoteLimit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelPrefsEmotesQuery.SubscriberScore {
      var current: Int? = null
      var next: Int? = null
      var currentEmoteLimit: Int? = null
      var nextEmoteLimit: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> current = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> next = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> currentEmoteLimit = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> nextEmoteLimit = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing current or currentEmoteLimit throws NullPointerException through !!.
      return ChannelPrefsEmotesQuery.SubscriberScore(
        current = current!!,
        next = next,
        currentEmoteLimit = currentEmoteLimit!!,
        nextEmoteLimit = nextEmoteLimit
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelPrefsEmotesQuery.SubscriberScore,
    ) {
      writer.name("current")
      IntAdapter.toJson(writer, customScalarAdapters, value.current)
      writer.name("next")
      // Null values of next and nextEmoteLimit are written as JSON null rather than being left
      // out.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.next)
      writer.name("currentEmoteLimit")
      IntAdapter.toJson(writer, customScalarAdapters, value.currentEmoteLimit)
      writer.name("nextEmoteLimit")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.nextEmoteLimit)
    }
  }

  object EmoticonPrefix : Adapter<ChannelPrefsEmotesQuery.EmoticonPrefix> {
    /**
     * Like Emote, only __typename is read directly; the prefix data comes from
     * EmotePrefixFragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelPrefsEmotesQuery.EmoticonPrefix {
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

      // Rewinds to re-read this prefix object for the fragment; the obj(true) wrapper in
      // CurrentUser makes that second pass possible.
      reader.rewind()
      val _emotePrefixFragment = EmotePrefixFragmentImpl_ResponseAdapter.EmotePrefixFragment.fromJson(reader, customScalarAdapters)

      return ChannelPrefsEmotesQuery.EmoticonPrefix(
        __typename = __typename!!,
        emotePrefixFragment = _emotePrefixFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelPrefsEmotesQuery.EmoticonPrefix,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow __typename inside the same prefix object.
      EmotePrefixFragmentImpl_ResponseAdapter.EmotePrefixFragment.toJson(writer, customScalarAdapters, value.emotePrefixFragment)
    }
  }
}
