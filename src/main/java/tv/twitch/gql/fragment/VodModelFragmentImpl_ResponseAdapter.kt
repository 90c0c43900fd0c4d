/*
 * Reads and writes VodModelFragment and its nested classes through Apollo's JsonReader and
 * JsonWriter, with one adapter object per data class. VodModelFragment's adapter sends each of its
 * fourteen fields to a scalar, enum, custom-scalar or nested adapter. Owner, Tag and ContentTag
 * read __typename first, then rewind and hand the same object to the ChannelModelFragment or
 * TagModelFragment adapter. Their callers always wrap those three with obj(true) so the object is
 * buffered and can be rewound; Game, Self, ViewingHistory and ResourceRestriction use plain obj().
 * Each fromJson expects to be inside its object already, and each toJson writes only fields.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.type.BroadcastType
import tv.twitch.gql.type.ResourceRestrictionOption
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.adapter.BroadcastType_ResponseAdapter
import tv.twitch.gql.type.adapter.ResourceRestrictionOption_ResponseAdapter

object VodModelFragmentImpl_ResponseAdapter {
  object VodModelFragment : Adapter<tv.twitch.gql.fragment.VodModelFragment> {
    /**
     * Indices 0 to 13 in this list are what selectName returns and what the when branches below
     * match. Adding or moving a name means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "broadcastType", "vodDate", "owner", "game", "self", "lengthSeconds", "previewThumbnailURLMedium", "previewThumbnailURLLarge", "publishedAt", "vodTitle", "vodViewCount", "contentTags", "resourceRestriction")

    /**
     * Each field lands in its local var in whatever order the JSON gives them. A field that never
     * appears, or that arrives as JSON null through a nullable adapter, stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VodModelFragment {
      var id: String? = null
      var broadcastType: BroadcastType? = null
      var vodDate: String? = null
      var owner: tv.twitch.gql.fragment.VodModelFragment.Owner? = null
      var game: tv.twitch.gql.fragment.VodModelFragment.Game? = null
      var self: tv.twitch.gql.fragment.VodModelFragment.Self? = null
      var lengthSeconds: Int? = null
      var previewThumbnailURLMedium: String? = null
      var previewThumbnailURLLarge: String? = null
      var publishedAt: String? = null
      var vodTitle: String? = null
      var vodViewCount: Int? = null
      var contentTags: List<tv.twitch.gql.fragment.VodModelFragment.ContentTag>? = null
      var resourceRestriction: tv.twitch.gql.fragment.VodModelFragment.ResourceRestriction? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // broadcastType is read by BroadcastType_ResponseAdapter, and nullable() turns a JSON
          // null into a null enum value.
          1 -> broadcastType = BroadcastType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // vodDate is the custom Time scalar. It is converted by the adapter registered for
          // Time.type and kept as a String, and unlike publishedAt it has no nullable() wrapper.
          2 -> vodDate = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          // owner needs obj(true) because Owner.fromJson rewinds the reader to reread the object
          // for the channel fragment, which only works on a buffered object.
          3 -> owner = VodModelFragmentImpl_ResponseAdapter.Owner.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // game has no fragment to reread, so plain obj() is enough, although its tags list still
          // buffers each element.
          4 -> game = VodModelFragmentImpl_ResponseAdapter.Game.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> self = VodModelFragmentImpl_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> lengthSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
          // Both thumbnail URLs use NullableStringAdapter, so they may be JSON null, whereas id
          // and vodTitle go through StringAdapter.
          7 -> previewThumbnailURLMedium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> previewThumbnailURLLarge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> publishedAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          10 -> vodTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          11 -> vodViewCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // contentTags may be null as a whole, but each element is a non-null object, buffered so
          // ContentTag can rewind it.
          12 -> contentTags = VodModelFragmentImpl_ResponseAdapter.ContentTag.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          13 -> resourceRestriction = VodModelFragmentImpl_ResponseAdapter.ResourceRestriction.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Five fields are required: id, vodDate, lengthSeconds, vodTitle and vodViewCount. If any of
      // them was missing from the JSON, its !! throws a NullPointerException. The other nine pass
      // through as read, null included.
      return tv.twitch.gql.fragment.VodModelFragment(
        id = id!!,
        broadcastType = broadcastType,
        vodDate = vodDate!!,
        owner = owner,
        game = game,
        self = self,
        lengthSeconds = lengthSeconds!!,
        previewThumbnailURLMedium = previewThumbnailURLMedium,
        previewThumbnailURLLarge = previewThumbnailURLLarge,
        publishedAt = publishedAt,
        vodTitle = vodTitle!!,
        vodViewCount = vodViewCount!!,
        contentTags = contentTags,
        resourceRestriction = resourceRestriction
      )
    }

    /**
     * Writes all fourteen keys in RESPONSE_NAMES order, using the same adapter chain that fromJson
     * uses for each key. Null optional values are written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VodModelFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("broadcastType")
      BroadcastType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.broadcastType)
      writer.name("vodDate")
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.vodDate)
      writer.name("owner")
      VodModelFragmentImpl_ResponseAdapter.Owner.obj(true).nullable().toJson(writer, customScalarAdapters, value.owner)
      writer.name("game")
      VodModelFragmentImpl_ResponseAdapter.Game.obj().nullable().toJson(writer, customScalarAdapters, value.game)
      writer.name("self")
      VodModelFragmentImpl_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
      writer.name("lengthSeconds")
      IntAdapter.toJson(writer, customScalarAdapters, value.lengthSeconds)
      writer.name("previewThumbnailURLMedium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.previewThumbnailURLMedium)
      writer.name("previewThumbnailURLLarge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.previewThumbnailURLLarge)
      writer.name("publishedAt")
      // The nullable() wrapper writes JSON null for a null publishedAt without calling the Time
      // adapter; a non-null value goes through the registered adapter.
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.publishedAt)
      writer.name("vodTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.vodTitle)
      writer.name("vodViewCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.vodViewCount)
      writer.name("contentTags")
      VodModelFragmentImpl_ResponseAdapter.ContentTag.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.contentTags)
      writer.name("resourceRestriction")
      VodModelFragmentImpl_ResponseAdapter.ResourceRestriction.obj().nullable().toJson(writer, customScalarAdapters, value.resourceRestriction)
    }
  }

  /**
   * Parses in two passes over one buffered object. The loop reads only __typename, then the reader
   * rewinds and the ChannelModelFragment adapter reads the same object again for its own fields.
   */
  object Owner : Adapter<tv.twitch.gql.fragment.VodModelFragment.Owner> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VodModelFragment.Owner {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename is an error here (IllegalStateException), even though the channel
      // fragment below is read for any typename.
      check(__typename != null) {
        "__typename was not found"
      }

      // When the loop ends, the reader sits at the end of the object. Without rewinding, the
      // fragment adapter would find nothing left to read.
      reader.rewind()
      val _channelModelFragment = ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.VodModelFragment.Owner(
        __typename = __typename!!,
        channelModelFragment = _channelModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VodModelFragment.Owner,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No key is written for the fragment; its fields join this same JSON object after
      // __typename.
      ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.toJson(writer, customScalarAdapters, value.channelModelFragment)
    }
  }

  /**
   * id, name and displayName are required and throw at their !! when missing. Only tags may be
   * absent or null.
   */
  object Game : Adapter<tv.twitch.gql.fragment.VodModelFragment.Game> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "displayName", "tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VodModelFragment.Game {
      var id: String? = null
      var name: String? = null
      var displayName: String? = null
      var tags: List<tv.twitch.gql.fragment.VodModelFragment.Tag>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each tag is buffered with obj(true) because Tag.fromJson rewinds to read the tag
          // fragment.
          3 -> tags = VodModelFragmentImpl_ResponseAdapter.Tag.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.VodModelFragment.Game(
        id = id!!,
        name = name!!,
        displayName = displayName!!,
        tags = tags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VodModelFragment.Game,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("tags")
      VodModelFragmentImpl_ResponseAdapter.Tag.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  /**
   * Follows the same two-pass pattern as Owner, but hands the rewound object to the
   * TagModelFragment adapter.
   */
  object Tag : Adapter<tv.twitch.gql.fragment.VodModelFragment.Tag> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VodModelFragment.Tag {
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
      // The tag fragment is read for every tag, with no typename condition, starting again from
      // the first field of this object.
      val _tagModelFragment = TagModelFragmentImpl_ResponseAdapter.TagModelFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.VodModelFragment.Tag(
        __typename = __typename!!,
        tagModelFragment = _tagModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VodModelFragment.Tag,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TagModelFragmentImpl_ResponseAdapter.TagModelFragment.toJson(writer, customScalarAdapters, value.tagModelFragment)
    }
  }

  /**
   * Both fields are optional: isRestricted goes through NullableBooleanAdapter and viewingHistory
   * through a nullable object. An empty self object therefore yields Self(null, null), and no !!
   * check runs.
   */
  object Self : Adapter<tv.twitch.gql.fragment.VodModelFragment.Self> {
    val RESPONSE_NAMES: List<String> = listOf("isRestricted", "viewingHistory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VodModelFragment.Self {
      var isRestricted: Boolean? = null
      var viewingHistory: tv.twitch.gql.fragment.VodModelFragment.ViewingHistory? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isRestricted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> viewingHistory = VodModelFragmentImpl_ResponseAdapter.ViewingHistory.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.VodModelFragment.Self(
        isRestricted = isRestricted,
        viewingHistory = viewingHistory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VodModelFragment.Self,
    ) {
      writer.name("isRestricted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRestricted)
      writer.name("viewingHistory")
      VodModelFragmentImpl_ResponseAdapter.ViewingHistory.obj().nullable().toJson(writer, customScalarAdapters, value.viewingHistory)
    }
  }

  /**
   * position is nullable, so a history object whose position is missing or null still parses.
   */
  object ViewingHistory : Adapter<tv.twitch.gql.fragment.VodModelFragment.ViewingHistory> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VodModelFragment.ViewingHistory {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.VodModelFragment.ViewingHistory(
        position = position
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VodModelFragment.ViewingHistory,
    ) {
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Parses exactly like Tag and feeds the same TagModelFragment adapter. Only the resulting class
   * differs, so contentTags and game tags remain separate types.
   */
  object ContentTag : Adapter<tv.twitch.gql.fragment.VodModelFragment.ContentTag> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VodModelFragment.ContentTag {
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
      val _tagModelFragment = TagModelFragmentImpl_ResponseAdapter.TagModelFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.VodModelFragment.ContentTag(
        __typename = __typename!!,
        tagModelFragment = _tagModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VodModelFragment.ContentTag,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TagModelFragmentImpl_ResponseAdapter.TagModelFragment.toJson(writer, customScalarAdapters, value.tagModelFragment)
    }
  }

  /**
   * type is a required plain String, and a missing type throws at its !!. options is a nullable
   * list whose elements, each a ResourceRestrictionOption, must all be non-null.
   */
  object ResourceRestriction : Adapter<tv.twitch.gql.fragment.VodModelFragment.ResourceRestriction> {
    val RESPONSE_NAMES: List<String> = listOf("type", "options")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VodModelFragment.ResourceRestriction {
      var type: String? = null
      var options: List<ResourceRestrictionOption>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> options = ResourceRestrictionOption_ResponseAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.VodModelFragment.ResourceRestriction(
        type = type!!,
        options = options
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VodModelFragment.ResourceRestriction,
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("options")
      // options is written as JSON null when it is null, otherwise as an array of enum values.
      ResourceRestrictionOption_ResponseAdapter.list().nullable().toJson(writer, customScalarAdapters, value.options)
    }
  }
}
