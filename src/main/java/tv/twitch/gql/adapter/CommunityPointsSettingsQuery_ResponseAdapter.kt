/*
 * Reads and writes the community points settings response: Data leads to a nullable User and then
 * a nullable Channel, which splits into the channel's communityPointsSettings (flags, name,
 * images, emote variants and earning rules) and a self branch with balance, claim, multipliers and
 * limited earnings. Each fromJson gathers keys in a loop indexed by RESPONSE_NAMES, then builds
 * its model, forcing required fields with !! so a missing key throws NullPointerException, while
 * nullable() fields may be absent or null. Image, emote and icon types read __typename, rewind,
 * and hand the object to a shared image or emote fragment adapter, so their callers buffer them
 * with obj(true).
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CommunityPointsSettingsQuery
import tv.twitch.gql.fragment.CommunityPointsEmoteFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.CommunityPointsImageFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.CommunityPointsMultiplierReason
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.adapter.CommunityPointsMultiplierReason_ResponseAdapter

object CommunityPointsSettingsQuery_ResponseAdapter {
  /**
   * Root of the response; its only key is the nullable user, so an object with no user key still
   * yields a Data with user set to null.
   */
  object Data : Adapter<CommunityPointsSettingsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.Data {
      var user: CommunityPointsSettingsQuery.User? = null

      // The loop stops on the first selectName result outside the listed indices, including the
      // end of the object, so keys can come in any order and a duplicate key overwrites the
      // earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = CommunityPointsSettingsQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityPointsSettingsQuery.Data(
        user = user
      )
    }

    /**
     * The user key is always written; when value.user is null, nullable() makes it a JSON null
     * rather than leaving the key out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.Data,
    ) {
      writer.name("user")
      CommunityPointsSettingsQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<CommunityPointsSettingsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.User {
      // channel stays null if the key is absent or its value is JSON null, because the adapter is
      // wrapped with nullable().
      var channel: CommunityPointsSettingsQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> channel = CommunityPointsSettingsQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityPointsSettingsQuery.User(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.User,
    ) {
      writer.name("channel")
      CommunityPointsSettingsQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<CommunityPointsSettingsQuery.Channel> {
    /**
     * Index 0 is the channel's settings and index 1 is self; both are optional, so either may be
     * null on the resulting Channel.
     */
    val RESPONSE_NAMES: List<String> = listOf("communityPointsSettings", "self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.Channel {
      var communityPointsSettings: CommunityPointsSettingsQuery.CommunityPointsSettings? = null
      var self: CommunityPointsSettingsQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each branch reuses a nullable object adapter, so a JSON null for
          // communityPointsSettings or self leaves that field null without stopping the loop.
          0 -> communityPointsSettings = CommunityPointsSettingsQuery_ResponseAdapter.CommunityPointsSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> self = CommunityPointsSettingsQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityPointsSettingsQuery.Channel(
        communityPointsSettings = communityPointsSettings,
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.Channel,
    ) {
      // Both keys are written in RESPONSE_NAMES order, each as a JSON null when the model value is
      // null.
      writer.name("communityPointsSettings")
      CommunityPointsSettingsQuery_ResponseAdapter.CommunityPointsSettings.obj().nullable().toJson(writer, customScalarAdapters, value.communityPointsSettings)
      writer.name("self")
      CommunityPointsSettingsQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object CommunityPointsSettings : Adapter<CommunityPointsSettingsQuery.CommunityPointsSettings> {
    /**
     * Seven keys; positions 0 through 6 match the when branches below, so adding a key means
     * extending this list and the branches together.
     */
    val RESPONSE_NAMES: List<String> = listOf("isEnabled", "isAvailable", "name", "defaultImage", "image", "emoteVariants", "earning")

    /**
     * isEnabled, isAvailable and defaultImage are required and forced with !! at construction;
     * name, image, emoteVariants and earning may be missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.CommunityPointsSettings {
      var isEnabled: Boolean? = null
      var isAvailable: Boolean? = null
      var name: String? = null
      var defaultImage: CommunityPointsSettingsQuery.DefaultImage? = null
      var image: CommunityPointsSettingsQuery.Image? = null
      var emoteVariants: List<CommunityPointsSettingsQuery.EmoteVariant>? = null
      var earning: CommunityPointsSettingsQuery.Earning? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter lets name be a JSON null, so name is the one optional string
          // here.
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) because DefaultImage.fromJson rewinds the object; with no
          // nullable() wrapper and the later defaultImage!!, the key has to be present.
          3 -> defaultImage = CommunityPointsSettingsQuery_ResponseAdapter.DefaultImage.obj(true).fromJson(reader, customScalarAdapters)
          4 -> image = CommunityPointsSettingsQuery_ResponseAdapter.Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // emoteVariants as a whole may be null, but each element goes through EmoteVariant's
          // non-null object adapter.
          5 -> emoteVariants = CommunityPointsSettingsQuery_ResponseAdapter.EmoteVariant.obj().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> earning = CommunityPointsSettingsQuery_ResponseAdapter.Earning.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: a settings object without "isAvailable" leaves isAvailable null and makes
      // isAvailable!! throw NullPointerException here, while a missing "earning" simply gives
      // earning = null.
      return CommunityPointsSettingsQuery.CommunityPointsSettings(
        isEnabled = isEnabled!!,
        isAvailable = isAvailable!!,
        name = name,
        defaultImage = defaultImage!!,
        image = image,
        emoteVariants = emoteVariants,
        earning = earning
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.CommunityPointsSettings,
    ) {
      // All seven keys are written in RESPONSE_NAMES order; optional values that are null are
      // written as JSON nulls instead of being skipped.
      writer.name("isEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
      writer.name("isAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("defaultImage")
      CommunityPointsSettingsQuery_ResponseAdapter.DefaultImage.obj(true).toJson(writer, customScalarAdapters, value.defaultImage)
      writer.name("image")
      // The same obj(true).nullable() chain used for reading is used here, so a null image becomes
      // a JSON null.
      CommunityPointsSettingsQuery_ResponseAdapter.Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("emoteVariants")
      CommunityPointsSettingsQuery_ResponseAdapter.EmoteVariant.obj().list().nullable().toJson(writer, customScalarAdapters, value.emoteVariants)
      writer.name("earning")
      CommunityPointsSettingsQuery_ResponseAdapter.Earning.obj().nullable().toJson(writer, customScalarAdapters, value.earning)
    }
  }

  /**
   * Carries __typename for the default image and delegates every other field to the shared image
   * fragment adapter.
   */
  object DefaultImage : Adapter<CommunityPointsSettingsQuery.DefaultImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.DefaultImage {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails with IllegalStateException and this message before the fragment
      // is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinds to the start of the object so the fragment adapter reads it from the beginning;
      // this needs the buffered reader that CommunityPointsSettings supplies through obj(true).
      reader.rewind()
      val _communityPointsImageFragment = CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.fromJson(reader, customScalarAdapters)

      return CommunityPointsSettingsQuery.DefaultImage(
        __typename = __typename!!,
        communityPointsImageFragment = _communityPointsImageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.DefaultImage,
    ) {
      // No object is opened here; the obj() wrapper at the call site does that, so __typename and
      // the fragment's fields go into one JSON object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.toJson(writer, customScalarAdapters, value.communityPointsImageFragment)
    }
  }

  /**
   * Same read-then-rewind shape as DefaultImage, but used for the optional image, which may be
   * null as a whole.
   */
  object Image : Adapter<CommunityPointsSettingsQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.Image {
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

      // The rewind relies on the obj(true) wrapper at the image call site.
      reader.rewind()
      val _communityPointsImageFragment = CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.fromJson(reader, customScalarAdapters)

      return CommunityPointsSettingsQuery.Image(
        __typename = __typename!!,
        communityPointsImageFragment = _communityPointsImageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.Image,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The image fragment adapter appends its own keys after __typename inside the object the
      // caller opened.
      CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.toJson(writer, customScalarAdapters, value.communityPointsImageFragment)
    }
  }

  object EmoteVariant : Adapter<CommunityPointsSettingsQuery.EmoteVariant> {
    /**
     * Each variant must carry all four keys; the emote is buffered with obj(true) for Emote's
     * rewind and modifications is a required list of Modification objects.
     */
    val RESPONSE_NAMES: List<String> = listOf("emote", "id", "isUnlockable", "modifications")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.EmoteVariant {
      var emote: CommunityPointsSettingsQuery.Emote? = null
      var id: String? = null
      var isUnlockable: Boolean? = null
      var modifications: List<CommunityPointsSettingsQuery.Modification>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> emote = CommunityPointsSettingsQuery_ResponseAdapter.Emote.obj(true).fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isUnlockable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // modifications has no nullable() wrapper; an absent key leaves the variable null and
          // modifications!! below throws NullPointerException.
          3 -> modifications = CommunityPointsSettingsQuery_ResponseAdapter.Modification.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: a variant with an emote, an id and isUnlockable but no "modifications" key fails
      // here at modifications!!, even though the other three fields were read.
      return CommunityPointsSettingsQuery.EmoteVariant(
        emote = emote!!,
        id = id!!,
        isUnlockable = isUnlockable!!,
        modifications = modifications!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.EmoteVariant,
    ) {
      writer.name("emote")
      CommunityPointsSettingsQuery_ResponseAdapter.Emote.obj(true).toJson(writer, customScalarAdapters, value.emote)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isUnlockable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isUnlockable)
      writer.name("modifications")
      CommunityPointsSettingsQuery_ResponseAdapter.Modification.obj().list().toJson(writer, customScalarAdapters, value.modifications)
    }
  }

  /**
   * Reads __typename and then re-reads the same object through the shared emote fragment adapter;
   * EmoteVariant supplies it buffered through obj(true).
   */
  object Emote : Adapter<CommunityPointsSettingsQuery.Emote> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.Emote {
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

      // Without this rewind the reader would stay where the loop left it, and the fragment adapter
      // would not see the object's fields from the start.
      reader.rewind()
      val _communityPointsEmoteFragment = CommunityPointsEmoteFragmentImpl_ResponseAdapter.CommunityPointsEmoteFragment.fromJson(reader, customScalarAdapters)

      return CommunityPointsSettingsQuery.Emote(
        __typename = __typename!!,
        communityPointsEmoteFragment = _communityPointsEmoteFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.Emote,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The emote fragment adapter writes the remaining keys next to __typename in the caller's
      // object.
      CommunityPointsEmoteFragmentImpl_ResponseAdapter.CommunityPointsEmoteFragment.toJson(writer, customScalarAdapters, value.communityPointsEmoteFragment)
    }
  }

  object Modification : Adapter<CommunityPointsSettingsQuery.Modification> {
    /**
     * A modification links an emote, its id and the modifier that describes it; all three are
     * required.
     */
    val RESPONSE_NAMES: List<String> = listOf("emote", "id", "modifier")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.Modification {
      var emote: CommunityPointsSettingsQuery.Emote1? = null
      var id: String? = null
      var modifier: CommunityPointsSettingsQuery.Modifier? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Emote1 mirrors Emote but is a separate model type for emotes nested in a modification;
          // it is buffered for the same rewind.
          0 -> emote = CommunityPointsSettingsQuery_ResponseAdapter.Emote1.obj(true).fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The modifier is read unbuffered, since Modifier.fromJson reads its keys once and never
          // rewinds.
          2 -> modifier = CommunityPointsSettingsQuery_ResponseAdapter.Modifier.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A modification missing any of emote, id or modifier throws NullPointerException at the
      // matching !!.
      return CommunityPointsSettingsQuery.Modification(
        emote = emote!!,
        id = id!!,
        modifier = modifier!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.Modification,
    ) {
      writer.name("emote")
      CommunityPointsSettingsQuery_ResponseAdapter.Emote1.obj(true).toJson(writer, customScalarAdapters, value.emote)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("modifier")
      CommunityPointsSettingsQuery_ResponseAdapter.Modifier.obj().toJson(writer, customScalarAdapters, value.modifier)
    }
  }

  /**
   * Same two-pass read as Emote: __typename first, then rewind and the shared emote fragment
   * adapter.
   */
  object Emote1 : Adapter<CommunityPointsSettingsQuery.Emote1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.Emote1 {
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

      // The reader can rewind here because Modification wraps Emote1 with obj(true).
      reader.rewind()
      val _communityPointsEmoteFragment = CommunityPointsEmoteFragmentImpl_ResponseAdapter.CommunityPointsEmoteFragment.fromJson(reader, customScalarAdapters)

      return CommunityPointsSettingsQuery.Emote1(
        __typename = __typename!!,
        communityPointsEmoteFragment = _communityPointsEmoteFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.Emote1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CommunityPointsEmoteFragmentImpl_ResponseAdapter.CommunityPointsEmoteFragment.toJson(writer, customScalarAdapters, value.communityPointsEmoteFragment)
    }
  }

  object Modifier : Adapter<CommunityPointsSettingsQuery.Modifier> {
    /**
     * A modifier needs iconLight, iconDark and a title; both icons are buffered with obj(true)
     * because their adapters rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("iconLight", "iconDark", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.Modifier {
      var iconLight: CommunityPointsSettingsQuery.IconLight? = null
      var iconDark: CommunityPointsSettingsQuery.IconDark? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> iconLight = CommunityPointsSettingsQuery_ResponseAdapter.IconLight.obj(true).fromJson(reader, customScalarAdapters)
          1 -> iconDark = CommunityPointsSettingsQuery_ResponseAdapter.IconDark.obj(true).fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: a modifier that sends only "iconLight" and "title" fails at iconDark!! with
      // NullPointerException.
      return CommunityPointsSettingsQuery.Modifier(
        iconLight = iconLight!!,
        iconDark = iconDark!!,
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.Modifier,
    ) {
      // Writes the two icons through the same buffered object adapters used for reading, then the
      // required title.
      writer.name("iconLight")
      CommunityPointsSettingsQuery_ResponseAdapter.IconLight.obj(true).toJson(writer, customScalarAdapters, value.iconLight)
      writer.name("iconDark")
      CommunityPointsSettingsQuery_ResponseAdapter.IconDark.obj(true).toJson(writer, customScalarAdapters, value.iconDark)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Holds __typename plus the image fragment for the iconLight key, read in the same two passes as
   * DefaultImage.
   */
  object IconLight : Adapter<CommunityPointsSettingsQuery.IconLight> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.IconLight {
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

      // Works only because Modifier reads iconLight through obj(true).
      reader.rewind()
      val _communityPointsImageFragment = CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.fromJson(reader, customScalarAdapters)

      return CommunityPointsSettingsQuery.IconLight(
        __typename = __typename!!,
        communityPointsImageFragment = _communityPointsImageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.IconLight,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.toJson(writer, customScalarAdapters, value.communityPointsImageFragment)
    }
  }

  /**
   * Same as IconLight but for the iconDark key, so each icon field of Modifier keeps its own model
   * class.
   */
  object IconDark : Adapter<CommunityPointsSettingsQuery.IconDark> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.IconDark {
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

      // This rewind depends on Modifier's obj(true) wrapper for iconDark.
      reader.rewind()
      val _communityPointsImageFragment = CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.fromJson(reader, customScalarAdapters)

      return CommunityPointsSettingsQuery.IconDark(
        __typename = __typename!!,
        communityPointsImageFragment = _communityPointsImageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.IconDark,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.toJson(writer, customScalarAdapters, value.communityPointsImageFragment)
    }
  }

  object Earning : Adapter<CommunityPointsSettingsQuery.Earning> {
    /**
     * Eleven keys: indices 0 to 8 are integers, 9 is the watch streak list and 10 the multipliers
     * list, matching the branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("averagePointsPerHour", "cheerPoints", "claimPeriodMinutes", "claimPoints", "followPoints", "passiveWatchPeriodMinutes", "passiveWatchPoints", "raidPoints", "subscriptionGiftPoints", "watchStreakPoints", "multipliers")

    /**
     * Every field here is required; any key missing from the JSON leaves its variable null and the
     * matching !! throws NullPointerException when the Earning is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.Earning {
      var averagePointsPerHour: Int? = null
      var cheerPoints: Int? = null
      var claimPeriodMinutes: Int? = null
      var claimPoints: Int? = null
      var followPoints: Int? = null
      var passiveWatchPeriodMinutes: Int? = null
      var passiveWatchPoints: Int? = null
      var raidPoints: Int? = null
      var subscriptionGiftPoints: Int? = null
      var watchStreakPoints: List<CommunityPointsSettingsQuery.WatchStreakPoint>? = null
      var multipliers: List<CommunityPointsSettingsQuery.Multiplier>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> averagePointsPerHour = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> cheerPoints = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> claimPeriodMinutes = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> claimPoints = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> followPoints = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> passiveWatchPeriodMinutes = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> passiveWatchPoints = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> raidPoints = IntAdapter.fromJson(reader, customScalarAdapters)
          8 -> subscriptionGiftPoints = IntAdapter.fromJson(reader, customScalarAdapters)
          // Example: "watchStreakPoints" sits at index 9 of RESPONSE_NAMES, so selectName returns
          // 9 and the array is read element by element into WatchStreakPoint objects.
          9 -> watchStreakPoints = CommunityPointsSettingsQuery_ResponseAdapter.WatchStreakPoint.obj().list().fromJson(reader, customScalarAdapters)
          10 -> multipliers = CommunityPointsSettingsQuery_ResponseAdapter.Multiplier.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: JSON with claimPoints 50 and the other ten keys present builds an Earning with
      // claimPoints = 50; dropping "raidPoints" instead throws at raidPoints!!.
      return CommunityPointsSettingsQuery.Earning(
        averagePointsPerHour = averagePointsPerHour!!,
        cheerPoints = cheerPoints!!,
        claimPeriodMinutes = claimPeriodMinutes!!,
        claimPoints = claimPoints!!,
        followPoints = followPoints!!,
        passiveWatchPeriodMinutes = passiveWatchPeriodMinutes!!,
        passiveWatchPoints = passiveWatchPoints!!,
        raidPoints = raidPoints!!,
        subscriptionGiftPoints = subscriptionGiftPoints!!,
        watchStreakPoints = watchStreakPoints!!,
        multipliers = multipliers!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.Earning,
    ) {
      // All eleven keys are written, in RESPONSE_NAMES order, using the same adapters as fromJson.
      writer.name("averagePointsPerHour")
      IntAdapter.toJson(writer, customScalarAdapters, value.averagePointsPerHour)
      writer.name("cheerPoints")
      IntAdapter.toJson(writer, customScalarAdapters, value.cheerPoints)
      writer.name("claimPeriodMinutes")
      IntAdapter.toJson(writer, customScalarAdapters, value.claimPeriodMinutes)
      writer.name("claimPoints")
      IntAdapter.toJson(writer, customScalarAdapters, value.claimPoints)
      writer.name("followPoints")
      IntAdapter.toJson(writer, customScalarAdapters, value.followPoints)
      writer.name("passiveWatchPeriodMinutes")
      IntAdapter.toJson(writer, customScalarAdapters, value.passiveWatchPeriodMinutes)
      writer.name("passiveWatchPoints")
      IntAdapter.toJson(writer, customScalarAdapters, value.passiveWatchPoints)
      writer.name("raidPoints")
      IntAdapter.toJson(writer, customScalarAdapters, value.raidPoints)
      writer.name("subscriptionGiftPoints")
      IntAdapter.toJson(writer, customScalarAdapters, value.subscriptionGiftPoints)
      writer.name("watchStreakPoints")
      CommunityPointsSettingsQuery_ResponseAdapter.WatchStreakPoint.obj().list().toJson(writer, customScalarAdapters, value.watchStreakPoints)
      writer.name("multipliers")
      CommunityPointsSettingsQuery_ResponseAdapter.Multiplier.obj().list().toJson(writer, customScalarAdapters, value.multipliers)
    }
  }

  /**
   * One entry of the watch streak list; points and streakLength are both required integers.
   */
  object WatchStreakPoint : Adapter<CommunityPointsSettingsQuery.WatchStreakPoint> {
    val RESPONSE_NAMES: List<String> = listOf("points", "streakLength")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.WatchStreakPoint {
      var points: Int? = null
      var streakLength: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> points = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> streakLength = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing "points" or "streakLength" makes the matching !! throw NullPointerException.
      return CommunityPointsSettingsQuery.WatchStreakPoint(
        points = points!!,
        streakLength = streakLength!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.WatchStreakPoint,
    ) {
      writer.name("points")
      IntAdapter.toJson(writer, customScalarAdapters, value.points)
      writer.name("streakLength")
      IntAdapter.toJson(writer, customScalarAdapters, value.streakLength)
    }
  }

  /**
   * A multiplier in the earning rules: a required double factor and a required reason code read by
   * the enum's own response adapter.
   */
  object Multiplier : Adapter<CommunityPointsSettingsQuery.Multiplier> {
    val RESPONSE_NAMES: List<String> = listOf("factor", "reasonCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.Multiplier {
      var factor: Double? = null
      var reasonCode: CommunityPointsMultiplierReason? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> factor = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // The reason code is converted by CommunityPointsMultiplierReason_ResponseAdapter, so
          // how an unknown code is handled depends on that adapter.
          1 -> reasonCode = CommunityPointsMultiplierReason_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityPointsSettingsQuery.Multiplier(
        factor = factor!!,
        reasonCode = reasonCode!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.Multiplier,
    ) {
      writer.name("factor")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.factor)
      writer.name("reasonCode")
      CommunityPointsMultiplierReason_ResponseAdapter.toJson(writer, customScalarAdapters, value.reasonCode)
    }
  }

  /**
   * The self branch of Channel; its only key is the optional communityPoints object.
   */
  object Self : Adapter<CommunityPointsSettingsQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("communityPoints")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.Self {
      var communityPoints: CommunityPointsSettingsQuery.CommunityPoints? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets communityPoints be absent or JSON null, leaving the field null.
          0 -> communityPoints = CommunityPointsSettingsQuery_ResponseAdapter.CommunityPoints.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityPointsSettingsQuery.Self(
        communityPoints = communityPoints
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.Self,
    ) {
      writer.name("communityPoints")
      CommunityPointsSettingsQuery_ResponseAdapter.CommunityPoints.obj().nullable().toJson(writer, customScalarAdapters, value.communityPoints)
    }
  }

  object CommunityPoints : Adapter<CommunityPointsSettingsQuery.CommunityPoints> {
    /**
     * Five keys; balance and canRedeemRewardsForFree are required, while availableClaim,
     * activeMultipliers and limitedEarnings may be absent or null.
     */
    val RESPONSE_NAMES: List<String> = listOf("balance", "availableClaim", "activeMultipliers", "limitedEarnings", "canRedeemRewardsForFree")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.CommunityPoints {
      var balance: Int? = null
      var availableClaim: CommunityPointsSettingsQuery.AvailableClaim? = null
      var activeMultipliers: List<CommunityPointsSettingsQuery.ActiveMultiplier>? = null
      var limitedEarnings: CommunityPointsSettingsQuery.LimitedEarnings? = null
      var canRedeemRewardsForFree: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> balance = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> availableClaim = CommunityPointsSettingsQuery_ResponseAdapter.AvailableClaim.obj().nullable().fromJson(reader, customScalarAdapters)
          // The list of active multipliers may itself be null, but its elements go through
          // ActiveMultiplier's non-null adapter.
          2 -> activeMultipliers = CommunityPointsSettingsQuery_ResponseAdapter.ActiveMultiplier.obj().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> limitedEarnings = CommunityPointsSettingsQuery_ResponseAdapter.LimitedEarnings.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> canRedeemRewardsForFree = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: JSON with balance 250, canRedeemRewardsForFree false and no "availableClaim"
      // builds a CommunityPoints with availableClaim = null; without "balance" the balance!!
      // throws NullPointerException.
      return CommunityPointsSettingsQuery.CommunityPoints(
        balance = balance!!,
        availableClaim = availableClaim,
        activeMultipliers = activeMultipliers,
        limitedEarnings = limitedEarnings,
        canRedeemRewardsForFree = canRedeemRewardsForFree!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.CommunityPoints,
    ) {
      // Optional members are written as JSON nulls when absent, so the output always has all five
      // keys.
      writer.name("balance")
      IntAdapter.toJson(writer, customScalarAdapters, value.balance)
      writer.name("availableClaim")
      CommunityPointsSettingsQuery_ResponseAdapter.AvailableClaim.obj().nullable().toJson(writer, customScalarAdapters, value.availableClaim)
      writer.name("activeMultipliers")
      CommunityPointsSettingsQuery_ResponseAdapter.ActiveMultiplier.obj().list().nullable().toJson(writer, customScalarAdapters, value.activeMultipliers)
      writer.name("limitedEarnings")
      CommunityPointsSettingsQuery_ResponseAdapter.LimitedEarnings.obj().nullable().toJson(writer, customScalarAdapters, value.limitedEarnings)
      writer.name("canRedeemRewardsForFree")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canRedeemRewardsForFree)
    }
  }

  /**
   * A pending claim: id, the two point totals and the multipliers list are all required.
   */
  object AvailableClaim : Adapter<CommunityPointsSettingsQuery.AvailableClaim> {
    val RESPONSE_NAMES: List<String> = listOf("id", "pointsEarnedTotal", "pointsEarnedBaseline", "multipliers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.AvailableClaim {
      var id: String? = null
      var pointsEarnedTotal: Int? = null
      var pointsEarnedBaseline: Int? = null
      var multipliers: List<CommunityPointsSettingsQuery.Multiplier1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> pointsEarnedTotal = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> pointsEarnedBaseline = IntAdapter.fromJson(reader, customScalarAdapters)
          // Uses Multiplier1, a separate model type from Earning's Multiplier and from
          // ActiveMultiplier, though all three read the same factor and reasonCode keys.
          3 -> multipliers = CommunityPointsSettingsQuery_ResponseAdapter.Multiplier1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Any of the four keys missing makes its !! throw NullPointerException, so a partial claim
      // never reaches the model.
      return CommunityPointsSettingsQuery.AvailableClaim(
        id = id!!,
        pointsEarnedTotal = pointsEarnedTotal!!,
        pointsEarnedBaseline = pointsEarnedBaseline!!,
        multipliers = multipliers!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.AvailableClaim,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("pointsEarnedTotal")
      IntAdapter.toJson(writer, customScalarAdapters, value.pointsEarnedTotal)
      writer.name("pointsEarnedBaseline")
      IntAdapter.toJson(writer, customScalarAdapters, value.pointsEarnedBaseline)
      writer.name("multipliers")
      CommunityPointsSettingsQuery_ResponseAdapter.Multiplier1.obj().list().toJson(writer, customScalarAdapters, value.multipliers)
    }
  }

  /**
   * Same reading as Multiplier, producing the model type used inside AvailableClaim.
   */
  object Multiplier1 : Adapter<CommunityPointsSettingsQuery.Multiplier1> {
    val RESPONSE_NAMES: List<String> = listOf("factor", "reasonCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.Multiplier1 {
      var factor: Double? = null
      var reasonCode: CommunityPointsMultiplierReason? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> factor = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> reasonCode = CommunityPointsMultiplierReason_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityPointsSettingsQuery.Multiplier1(
        factor = factor!!,
        reasonCode = reasonCode!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.Multiplier1,
    ) {
      writer.name("factor")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.factor)
      writer.name("reasonCode")
      CommunityPointsMultiplierReason_ResponseAdapter.toJson(writer, customScalarAdapters, value.reasonCode)
    }
  }

  /**
   * Same factor and reasonCode reading again, producing the model type used in
   * CommunityPoints.activeMultipliers.
   */
  object ActiveMultiplier : Adapter<CommunityPointsSettingsQuery.ActiveMultiplier> {
    val RESPONSE_NAMES: List<String> = listOf("factor", "reasonCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.ActiveMultiplier {
      var factor: Double? = null
      var reasonCode: CommunityPointsMultiplierReason? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> factor = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> reasonCode = CommunityPointsMultiplierReason_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // factor and reasonCode are both required; a multiplier missing either key throws
      // NullPointerException here.
      return CommunityPointsSettingsQuery.ActiveMultiplier(
        factor = factor!!,
        reasonCode = reasonCode!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.ActiveMultiplier,
    ) {
      writer.name("factor")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.factor)
      writer.name("reasonCode")
      CommunityPointsMultiplierReason_ResponseAdapter.toJson(writer, customScalarAdapters, value.reasonCode)
    }
  }

  object LimitedEarnings : Adapter<CommunityPointsSettingsQuery.LimitedEarnings> {
    /**
     * Two availability flags, each paired with an optional time; positions 0 to 3 match the
     * branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("isCheerAvailable", "cheerAvailableAt", "isSubscriptionGiftAvailable", "subscriptionGiftAvailableAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsSettingsQuery.LimitedEarnings {
      var isCheerAvailable: Boolean? = null
      var cheerAvailableAt: String? = null
      var isSubscriptionGiftAvailable: Boolean? = null
      var subscriptionGiftAvailableAt: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isCheerAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The time is held as a String but read through the adapter that customScalarAdapters
          // returns for Time.type, wrapped in nullable() so a JSON null gives null.
          1 -> cheerAvailableAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          2 -> isSubscriptionGiftAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> subscriptionGiftAvailableAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The flags are required and forced with !!, while the two times stay null when their keys
      // are missing or null.
      return CommunityPointsSettingsQuery.LimitedEarnings(
        isCheerAvailable = isCheerAvailable!!,
        cheerAvailableAt = cheerAvailableAt,
        isSubscriptionGiftAvailable = isSubscriptionGiftAvailable!!,
        subscriptionGiftAvailableAt = subscriptionGiftAvailableAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsSettingsQuery.LimitedEarnings,
    ) {
      writer.name("isCheerAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCheerAvailable)
      writer.name("cheerAvailableAt")
      // Writing looks up the same Time adapter as reading, so whatever adapter the registry
      // supplies for Time.type decides how both times are written.
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.cheerAvailableAt)
      writer.name("isSubscriptionGiftAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSubscriptionGiftAvailable)
      writer.name("subscriptionGiftAvailableAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.subscriptionGiftAvailableAt)
    }
  }
}
