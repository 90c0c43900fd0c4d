/*
 * Converts JSON for a vertical shelf group to and from its Kotlin model, with one adapter object
 * per nested model type. The top adapter reads six fields in any order. It hands each nested value
 * to the Title, Subtitle, Shelf or ContentContext adapter through obj(true), which buffers that
 * object so it can be re-read. Each nested adapter first finds __typename, then rewinds and lets a
 * shared fragment adapter read the same object again from its start. Writing mirrors reading:
 * __typename first, then the fragment's fields into the same JSON object.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Every adapter below holds no state beyond its fixed name list, so one instance serves all calls.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object VerticalShelfGroupFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the whole group. Here id and trackingID are required, and every other field may be
   * missing or null.
   */
  object VerticalShelfGroupFragment : Adapter<tv.twitch.gql.fragment.VerticalShelfGroupFragment> {
    /**
     * Order matters because selectName returns a position in this list, and the branches below map
     * 0 to contentContext through 5 to shelves.
     */
    private val RESPONSE_NAMES: List<String> = listOf("contentContext", "id", "trackingID",
        "title", "subtitle", "shelves")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.VerticalShelfGroupFragment {
      // Each slot starts null, so a key absent from the JSON leaves its field null whatever order
      // the keys arrive in.
      var _contentContext: List<tv.twitch.gql.fragment.VerticalShelfGroupFragment.ContentContext>? = null
      var _id: String? = null
      var _trackingID: String? = null
      var _title: tv.twitch.gql.fragment.VerticalShelfGroupFragment.Title? = null
      var _subtitle: tv.twitch.gql.fragment.VerticalShelfGroupFragment.Subtitle? = null
      var _shelves: List<tv.twitch.gql.fragment.VerticalShelfGroupFragment.Shelf>? = null
      // The loop keeps reading keys until selectName gives an index outside 0..5, which the else
      // branch treats as the end of this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, [{"__typename":"Tag",...}] becomes a one-item list and a JSON null
          // becomes null through nullable(). obj(true) buffers each element so ContentContext can
          // rewind it.
          0 -> _contentContext =
              ContentContext.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _trackingID = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title =
              Title.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> _subtitle =
              Subtitle.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> _shelves =
              Shelf.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id or trackingID fails here with a NullPointerException from !!, after the whole
      // object has already been consumed.
      return tv.twitch.gql.fragment.VerticalShelfGroupFragment(
        contentContext = _contentContext,
        id = _id!!,
        trackingID = _trackingID!!,
        title = _title,
        subtitle = _subtitle,
        shelves = _shelves
      )
    }
  
    /**
     * All six names are written every time, in list order. A null optional value is written as a
     * JSON null by nullable() instead of being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfGroupFragment
    ) {
      writer.name("contentContext")
      ContentContext.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.contentContext)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("trackingID")
      StringAdapter.toJson(writer, customScalarAdapters, value.trackingID)
      writer.name("title")
      Title.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.title)
      writer.name("subtitle")
      Subtitle.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.subtitle)
      writer.name("shelves")
      Shelf.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.shelves)
    }
  }
  
  /**
   * Adapter for one shelf. Every field besides __typename comes from the vertical shelf fragment
   * reading the same object.
   */
  object Shelf : Adapter<tv.twitch.gql.fragment.VerticalShelfGroupFragment.Shelf> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.VerticalShelfGroupFragment.Shelf {
      // The first pass only captures __typename. If the object lacks it, parsing stops with
      // IllegalStateException before any fragment is read.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // This returns the reader to the start of this object so the fragment adapter sees every
      // key. It relies on the obj(true) wrapper used by the callers in this file, which buffered
      // the object.
      reader.rewind()
      val verticalShelfFragment =
          VerticalShelfFragmentImpl_ResponseAdapter.VerticalShelfFragment.fromJson(reader,
          customScalarAdapters)
      return tv.twitch.gql.fragment.VerticalShelfGroupFragment.Shelf(
        __typename = __typename!!,
        verticalShelfFragment = verticalShelfFragment
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfGroupFragment.Shelf
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No extra name is written here, so the fragment's fields follow __typename inside the same
      // JSON object.
      VerticalShelfFragmentImpl_ResponseAdapter.VerticalShelfFragment.toJson(writer,
          customScalarAdapters, value.verticalShelfFragment)
    }
  }
  
  /**
   * Same two-pass read as Shelf, except the rest of the object is parsed by the shelf title
   * fragment.
   */
  object Subtitle : Adapter<tv.twitch.gql.fragment.VerticalShelfGroupFragment.Subtitle> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.VerticalShelfGroupFragment.Subtitle {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Rewinding lets the title fragment read from the first key, including __typename, which the
      // first pass already consumed.
      reader.rewind()
      val shelfTitleFragment =
          ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleFragment.fromJson(reader,
          customScalarAdapters)
      return tv.twitch.gql.fragment.VerticalShelfGroupFragment.Subtitle(
        __typename = __typename!!,
        shelfTitleFragment = shelfTitleFragment
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfGroupFragment.Subtitle
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes into the object that __typename was just written to, matching how
      // fromJson read both from one object.
      ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleFragment.toJson(writer,
          customScalarAdapters, value.shelfTitleFragment)
    }
  }
  
  /**
   * Mirrors Subtitle field for field; the two differ only in the model type they build.
   */
  object Title : Adapter<tv.twitch.gql.fragment.VerticalShelfGroupFragment.Title> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.VerticalShelfGroupFragment.Title {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Same rewind as in Subtitle, again depending on the obj(true) buffering applied by the top
      // adapter.
      reader.rewind()
      val shelfTitleFragment =
          ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleFragment.fromJson(reader,
          customScalarAdapters)
      return tv.twitch.gql.fragment.VerticalShelfGroupFragment.Title(
        __typename = __typename!!,
        shelfTitleFragment = shelfTitleFragment
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfGroupFragment.Title
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleFragment.toJson(writer,
          customScalarAdapters, value.shelfTitleFragment)
    }
  }
  
  /**
   * Decodes a value whose concrete shape is chosen at run time from __typename, with a separate
   * optional branch for each of the types Game and Tag.
   */
  object ContentContext : Adapter<tv.twitch.gql.fragment.VerticalShelfGroupFragment.ContentContext> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.VerticalShelfGroupFragment.ContentContext {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // possible types: 'Game', 'Tag'
      var onGame: tv.twitch.gql.fragment.VerticalShelfGroupFragment.OnGame? = null
      var onTag: tv.twitch.gql.fragment.VerticalShelfGroupFragment.OnTag? = null
  
      // Rewinding before each check lets each matching branch read the object from its first key.
      // For example, with __typename "Tag" the Game check fails, the reader rewinds again, and
      // onTag is filled while onGame stays null.
      reader.rewind()
      // The check is true when __typename is "Game". A typename that is neither "Game" nor "Tag"
      // leaves both branches null but still yields a ContentContext.
      if (possibleTypes("Game").evaluate(customScalarAdapters.variables(), __typename)) {
        onGame = OnGame.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      if (possibleTypes("Tag").evaluate(customScalarAdapters.variables(), __typename)) {
        onTag = OnTag.fromJson(reader, customScalarAdapters)
      }
      return tv.twitch.gql.fragment.VerticalShelfGroupFragment.ContentContext(
        __typename = __typename!!,
        onGame = onGame,
        onTag = onTag
      )
    }
  
      /**
       * Only the non-null branches are written. A value whose typename matched neither type emits
       * just __typename, and its branch fields follow __typename in the same object.
       */
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: tv.twitch.gql.fragment.VerticalShelfGroupFragment.ContentContext
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onGame != null) {
          OnGame.toJson(writer, customScalarAdapters, value.onGame)
        }
        if (value.onTag != null) {
          OnTag.toJson(writer, customScalarAdapters, value.onTag)
        }
      }
  }
  
  /**
   * Reached only from ContentContext when the typename is "Game". It reads __typename again and
   * passes the rest of the object to the game model fragment.
   */
  object OnGame : Adapter<tv.twitch.gql.fragment.VerticalShelfGroupFragment.OnGame> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.VerticalShelfGroupFragment.OnGame {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The rewind is needed because the loop above moved past __typename, and the game model
      // fragment must start at the first key.
      reader.rewind()
      val gameModelFragment =
          GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader,
          customScalarAdapters)
      return tv.twitch.gql.fragment.VerticalShelfGroupFragment.OnGame(
        __typename = __typename!!,
        gameModelFragment = gameModelFragment
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfGroupFragment.OnGame
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The game fields are written straight after __typename, which is the layout fromJson
      // expects when reading them back.
      GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters,
          value.gameModelFragment)
    }
  }
  
  /**
   * Reached only when the typename is "Tag"; it delegates everything besides __typename to the tag
   * model fragment.
   */
  object OnTag : Adapter<tv.twitch.gql.fragment.VerticalShelfGroupFragment.OnTag> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.VerticalShelfGroupFragment.OnTag {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // This rewind runs on the buffer that ContentContext already rewound once, so the object is
      // read a third time from its start.
      reader.rewind()
      val tagModelFragment =
          TagModelFragmentImpl_ResponseAdapter.TagModelFragment.fromJson(reader, customScalarAdapters)
      return tv.twitch.gql.fragment.VerticalShelfGroupFragment.OnTag(
        __typename = __typename!!,
        tagModelFragment = tagModelFragment
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VerticalShelfGroupFragment.OnTag
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The tag fields go into the same object after __typename, mirroring the read path above.
      TagModelFragmentImpl_ResponseAdapter.TagModelFragment.toJson(writer, customScalarAdapters,
          value.tagModelFragment)
    }
  }
}
