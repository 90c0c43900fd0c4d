/*
 * Converts StreamModelWithoutChannelModelFragment and its nested Game, Tag, Self and StreamTag
 * types between JSON and data classes. Each fromJson keeps one nullable local per field, fills it
 * as selectName reports a matching key, and builds the data class once the object ends, asserting
 * non-null on required fields. Game, Tag and Self are plain single-pass reads and are wrapped in
 * obj(); StreamTag rewinds to hand the object to TagModelFragment's adapter, so it is wrapped in
 * obj(true). The top-level adapter reads from wherever the reader stands and never rewinds, so
 * parent fragment adapters call it only after their own rewind.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.ResourceRestrictionOption
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.adapter.ResourceRestrictionOption_ResponseAdapter

object StreamModelWithoutChannelModelFragmentImpl_ResponseAdapter {
  /**
   * Unlike the parent adapters, this one has no __typename key and no check, so a missing type
   * name is not detected here.
   */
  object StreamModelWithoutChannelModelFragment : Adapter<tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment> {
    /**
     * The position of each name is the index the when branches match on: selectName returning 2
     * means "streamDate", 15 means "streamTags". Reordering this list without renumbering the
     * branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "averageFPS", "streamDate", "game", "height", "previewImageURLSmall", "previewImageURLMedium", "previewImageURLLarge", "previewImageURLTemplate", "restrictionType", "restrictionOptions", "self", "streamTitle", "type", "streamViewCount", "streamTags", "isEncrypted", "broadcasterSoftware")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment {
      var id: String? = null
      var averageFPS: Double? = null
      var streamDate: String? = null
      var game: tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment.Game? = null
      var height: Int? = null
      var previewImageURLSmall: String? = null
      var previewImageURLMedium: String? = null
      var previewImageURLLarge: String? = null
      var previewImageURLTemplate: String? = null
      var restrictionType: String? = null
      var restrictionOptions: List<ResourceRestrictionOption>? = null
      var self: tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment.Self? = null
      var streamTitle: String? = null
      var type: String? = null
      var streamViewCount: Int? = null
      var streamTags: List<tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment.StreamTag>? = null
      var isEncrypted: Boolean? = null
      var broadcasterSoftware: String? = null

      // selectName skips keys not listed above and returns -1 once the object has no more keys,
      // which ends the loop through the else branch. If a key repeats, the later value overwrites
      // the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read with StringAdapter while the other text fields use NullableStringAdapter;
          // it is also one of the two values asserted non-null when the object is built.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> averageFPS = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // streamDate is a Time custom scalar: its adapter is looked up in customScalarAdapters
          // by Time.type on every read, typed here as String, and wrapped in nullable() so a JSON
          // null stays null.
          2 -> streamDate = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          // Game's adapter never rewinds, so the unbuffered obj() is enough; a JSON null gives a
          // null game.
          3 -> game = StreamModelWithoutChannelModelFragmentImpl_ResponseAdapter.Game.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> previewImageURLSmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> previewImageURLMedium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> previewImageURLLarge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> previewImageURLTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> restrictionType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // restrictionOptions has list() without nullable(), matching the non-null field in the
          // data class; each element goes through the ResourceRestrictionOption enum adapter.
          10 -> restrictionOptions = ResourceRestrictionOption_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          // self is a nullable object whose one field, canWatch, is required once the object is
          // present.
          11 -> self = StreamModelWithoutChannelModelFragmentImpl_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          12 -> streamTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> streamViewCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // StreamTag elements need obj(true) because StreamTag.fromJson rewinds to the start of
          // each element.
          15 -> streamTags = StreamModelWithoutChannelModelFragmentImpl_ResponseAdapter.StreamTag.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          16 -> isEncrypted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          17 -> broadcasterSoftware = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id and restrictionOptions are asserted with !!, so if either key never appeared the
      // build throws NullPointerException; every other field is simply null when its key is
      // absent. Example: an object with just "id" and "restrictionOptions":[] builds with game,
      // self, streamTags and all scalars null.
      return tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment(
        id = id!!,
        averageFPS = averageFPS,
        streamDate = streamDate,
        game = game,
        height = height,
        previewImageURLSmall = previewImageURLSmall,
        previewImageURLMedium = previewImageURLMedium,
        previewImageURLLarge = previewImageURLLarge,
        previewImageURLTemplate = previewImageURLTemplate,
        restrictionType = restrictionType,
        restrictionOptions = restrictionOptions!!,
        self = self,
        streamTitle = streamTitle,
        type = type,
        streamViewCount = streamViewCount,
        streamTags = streamTags,
        isEncrypted = isEncrypted,
        broadcasterSoftware = broadcasterSoftware
      )
    }

    /**
     * Writes every field, nulls included, in RESPONSE_NAMES order, and writes no braces: the obj()
     * wrapper or a parent fragment adapter opens the object, which lets these keys share it with
     * the parent's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("averageFPS")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.averageFPS)
      writer.name("streamDate")
      // Uses the same Time adapter lookup as fromJson, so both directions go through one adapter
      // from customScalarAdapters.
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.streamDate)
      writer.name("game")
      StreamModelWithoutChannelModelFragmentImpl_ResponseAdapter.Game.obj().nullable().toJson(writer, customScalarAdapters, value.game)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("previewImageURLSmall")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.previewImageURLSmall)
      writer.name("previewImageURLMedium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.previewImageURLMedium)
      writer.name("previewImageURLLarge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.previewImageURLLarge)
      writer.name("previewImageURLTemplate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.previewImageURLTemplate)
      writer.name("restrictionType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.restrictionType)
      writer.name("restrictionOptions")
      // No nullable() here, matching the non-null restrictionOptions property.
      ResourceRestrictionOption_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.restrictionOptions)
      writer.name("self")
      StreamModelWithoutChannelModelFragmentImpl_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
      writer.name("streamTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.streamTitle)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("streamViewCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.streamViewCount)
      writer.name("streamTags")
      StreamModelWithoutChannelModelFragmentImpl_ResponseAdapter.StreamTag.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.streamTags)
      writer.name("isEncrypted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEncrypted)
      writer.name("broadcasterSoftware")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.broadcasterSoftware)
    }
  }

  /**
   * Reads the game object in one pass; id, name and displayName are read with StringAdapter and
   * asserted non-null at the end.
   */
  object Game : Adapter<tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment.Game> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "displayName", "tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment.Game {
      var id: String? = null
      var name: String? = null
      var displayName: String? = null
      var tags: List<tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment.Tag>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // tags may be null as a whole, but each entry must be an object, since the element
          // adapter has no nullable() wrapper.
          3 -> tags = StreamModelWithoutChannelModelFragmentImpl_ResponseAdapter.Tag.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws NullPointerException if id, name or displayName never appeared in the object.
      return tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment.Game(
        id = id!!,
        name = name!!,
        displayName = displayName!!,
        tags = tags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment.Game,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("tags")
      StreamModelWithoutChannelModelFragmentImpl_ResponseAdapter.Tag.obj().list().nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  /**
   * A tag holds only tagName, which is required; extra keys in the tag object are skipped by
   * selectName.
   */
  object Tag : Adapter<tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment.Tag> {
    val RESPONSE_NAMES: List<String> = listOf("tagName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment.Tag {
      var tagName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tagName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment.Tag(
        tagName = tagName!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment.Tag,
    ) {
      writer.name("tagName")
      StringAdapter.toJson(writer, customScalarAdapters, value.tagName)
    }
  }

  /**
   * canWatch is read with the non-nullable BooleanAdapter and asserted with !!, so a present self
   * object must carry it.
   */
  object Self : Adapter<tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment.Self> {
    val RESPONSE_NAMES: List<String> = listOf("canWatch")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment.Self {
      var canWatch: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> canWatch = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment.Self(
        canWatch = canWatch!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment.Self,
    ) {
      writer.name("canWatch")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canWatch)
    }
  }

  /**
   * Reads a stream tag in two passes: __typename first, then the whole element again through
   * TagModelFragment's adapter after a rewind.
   */
  object StreamTag : Adapter<tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment.StreamTag> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment.StreamTag {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException and the message "__typename was not found" when the
      // element lacks that key.
      check(__typename != null) {
        "__typename was not found"
      }

      // This second pass relies on the reader being buffered, which obj(true) at the call site
      // provides.
      reader.rewind()
      val _tagModelFragment = TagModelFragmentImpl_ResponseAdapter.TagModelFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment.StreamTag(
        __typename = __typename!!,
        tagModelFragment = _tagModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment.StreamTag,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // TagModelFragment's keys are written into the same object right after __typename.
      TagModelFragmentImpl_ResponseAdapter.TagModelFragment.toJson(writer, customScalarAdapters, value.tagModelFragment)
    }
  }
}
