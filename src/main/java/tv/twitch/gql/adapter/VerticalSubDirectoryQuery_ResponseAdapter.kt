/*
 * Converts the JSON result of the vertical sub-directory query into VerticalSubDirectoryQuery
 * models and back. The shape matches the vertical directory result plus a contentContext list
 * whose elements can be of different types. Each ContentContext reads its __typename and then,
 * depending on that name, reads the same object again as an OnGame backed by GameModelFragment or
 * as an OnTag backed by TagModelFragment. Every adapter below VerticalSubDirectory depends on its
 * object being buffered by obj(true), because after the first pass for __typename it calls
 * reader.rewind() and parses the object again. Writing reverses this: __typename first, then the
 * matching fragment's fields into the same object.
 */
package tv.twitch.gql.adapter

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
import tv.twitch.gql.VerticalSubDirectoryQuery
import tv.twitch.gql.fragment.GameModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.ShelfTitleFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.TagModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.VerticalShelfGroupFragmentImpl_ResponseAdapter

object VerticalSubDirectoryQuery_ResponseAdapter {
  object Data : Adapter<VerticalSubDirectoryQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("verticalSubDirectory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalSubDirectoryQuery.Data {
      var verticalSubDirectory: VerticalSubDirectoryQuery.VerticalSubDirectory? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or a missing verticalSubDirectory gives Data(verticalSubDirectory = null)
          // rather than a failure.
          0 -> verticalSubDirectory = VerticalSubDirectoryQuery_ResponseAdapter.VerticalSubDirectory.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VerticalSubDirectoryQuery.Data(
        verticalSubDirectory = verticalSubDirectory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerticalSubDirectoryQuery.Data,
    ) {
      writer.name("verticalSubDirectory")
      VerticalSubDirectoryQuery_ResponseAdapter.VerticalSubDirectory.obj().nullable().toJson(writer, customScalarAdapters, value.verticalSubDirectory)
    }
  }

  object VerticalSubDirectory : Adapter<VerticalSubDirectoryQuery.VerticalSubDirectory> {
    /**
     * Branch numbers in fromJson are positions in this list, so contentContext is 5. A new name
     * needs a matching branch with its index and a matching write in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "trackingID", "subtitle", "title", "shelfGroups", "contentContext")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalSubDirectoryQuery.VerticalSubDirectory {
      var id: String? = null
      var trackingID: String? = null
      var subtitle: VerticalSubDirectoryQuery.Subtitle? = null
      var title: VerticalSubDirectoryQuery.Title? = null
      var shelfGroups: List<VerticalSubDirectoryQuery.ShelfGroup>? = null
      // All six fields start as null, so after the loop a null marks a field that never appeared.
      var contentContext: List<VerticalSubDirectoryQuery.ContentContext>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingID = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered reads are needed here because Subtitle, Title, ShelfGroup and ContentContext
          // each rewind to reread their own object.
          2 -> subtitle = VerticalSubDirectoryQuery_ResponseAdapter.Subtitle.obj(true).fromJson(reader, customScalarAdapters)
          3 -> title = VerticalSubDirectoryQuery_ResponseAdapter.Title.obj(true).fromJson(reader, customScalarAdapters)
          4 -> shelfGroups = VerticalSubDirectoryQuery_ResponseAdapter.ShelfGroup.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // contentContext, like shelfGroups, may be JSON null. An array is read element by
          // element through ContentContext, and each element gets its own buffer.
          5 -> contentContext = VerticalSubDirectoryQuery_ResponseAdapter.ContentContext.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, trackingID, subtitle and title are required, and a missing one throws
      // NullPointerException here, while the two lists stay null when they are absent.
      return VerticalSubDirectoryQuery.VerticalSubDirectory(
        id = id!!,
        trackingID = trackingID!!,
        subtitle = subtitle!!,
        title = title!!,
        shelfGroups = shelfGroups,
        contentContext = contentContext
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerticalSubDirectoryQuery.VerticalSubDirectory,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("trackingID")
      StringAdapter.toJson(writer, customScalarAdapters, value.trackingID)
      writer.name("subtitle")
      VerticalSubDirectoryQuery_ResponseAdapter.Subtitle.obj(true).toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("title")
      VerticalSubDirectoryQuery_ResponseAdapter.Title.obj(true).toJson(writer, customScalarAdapters, value.title)
      writer.name("shelfGroups")
      VerticalSubDirectoryQuery_ResponseAdapter.ShelfGroup.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.shelfGroups)
      writer.name("contentContext")
      // Null lists are written as JSON null, so the output always carries all six names in
      // RESPONSE_NAMES order.
      VerticalSubDirectoryQuery_ResponseAdapter.ContentContext.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.contentContext)
    }
  }

  object Subtitle : Adapter<VerticalSubDirectoryQuery.Subtitle> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalSubDirectoryQuery.Subtitle {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The typename must be present before the fragment pass, so its absence stops parsing with
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding goes back to the start of this buffered object, so ShelfTitleFragment can read
      // fields the first loop went past.
      reader.rewind()
      val _shelfTitleFragment = ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleFragment.fromJson(reader, customScalarAdapters)

      return VerticalSubDirectoryQuery.Subtitle(
        __typename = __typename!!,
        shelfTitleFragment = _shelfTitleFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerticalSubDirectoryQuery.Subtitle,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment is written without a name or an object of its own, so its fields sit next to
      // __typename.
      ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleFragment.toJson(writer, customScalarAdapters, value.shelfTitleFragment)
    }
  }

  object Title : Adapter<VerticalSubDirectoryQuery.Title> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalSubDirectoryQuery.Title {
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

      // Title uses the same two-pass read as Subtitle, with ShelfTitleFragment reading the rewound
      // object.
      reader.rewind()
      val _shelfTitleFragment = ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleFragment.fromJson(reader, customScalarAdapters)

      return VerticalSubDirectoryQuery.Title(
        __typename = __typename!!,
        shelfTitleFragment = _shelfTitleFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerticalSubDirectoryQuery.Title,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleFragment.toJson(writer, customScalarAdapters, value.shelfTitleFragment)
    }
  }

  object ShelfGroup : Adapter<VerticalSubDirectoryQuery.ShelfGroup> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalSubDirectoryQuery.ShelfGroup {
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
      // ShelfGroup hands the rewound object to VerticalShelfGroupFragment instead of a title
      // fragment.
      val _verticalShelfGroupFragment = VerticalShelfGroupFragmentImpl_ResponseAdapter.VerticalShelfGroupFragment.fromJson(reader, customScalarAdapters)

      return VerticalSubDirectoryQuery.ShelfGroup(
        __typename = __typename!!,
        verticalShelfGroupFragment = _verticalShelfGroupFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerticalSubDirectoryQuery.ShelfGroup,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      VerticalShelfGroupFragmentImpl_ResponseAdapter.VerticalShelfGroupFragment.toJson(writer, customScalarAdapters, value.verticalShelfGroupFragment)
    }
  }

  object ContentContext : Adapter<VerticalSubDirectoryQuery.ContentContext> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalSubDirectoryQuery.ContentContext {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both branch checks below test __typename, so it must be known first, and a missing one
      // throws IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // The two checks are independent. A __typename of "Game" fills only onGame, "Tag" fills only
      // onTag, and any other name leaves both null.
      var _onGame: VerticalSubDirectoryQuery.OnGame? = null
      if (possibleTypes("Game").evaluate(customScalarAdapters.variables(), __typename)) {
        // Each branch rewinds first, because the typename loop has already moved the reader
        // through the object.
        reader.rewind()
        _onGame = VerticalSubDirectoryQuery_ResponseAdapter.OnGame.fromJson(reader, customScalarAdapters)
      }

      var _onTag: VerticalSubDirectoryQuery.OnTag? = null
      if (possibleTypes("Tag").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onTag = VerticalSubDirectoryQuery_ResponseAdapter.OnTag.fromJson(reader, customScalarAdapters)
      }

      // __typename is kept even when neither branch matched, so callers can still see which type
      // arrived.
      return VerticalSubDirectoryQuery.ContentContext(
        __typename = __typename!!,
        onGame = _onGame,
        onTag = _onTag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerticalSubDirectoryQuery.ContentContext,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Only non-null branches contribute fields, so when both are null the written object
      // contains just __typename.
      if (value.onGame != null) {
        // OnGame.toJson is called without obj(), so its output goes into the current
        // ContentContext object rather than into a nested one.
        VerticalSubDirectoryQuery_ResponseAdapter.OnGame.toJson(writer, customScalarAdapters, value.onGame)
      }

      if (value.onTag != null) {
        VerticalSubDirectoryQuery_ResponseAdapter.OnTag.toJson(writer, customScalarAdapters, value.onTag)
      }
    }
  }

  object OnGame : Adapter<VerticalSubDirectoryQuery.OnGame> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalSubDirectoryQuery.OnGame {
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

      // OnGame is read in two passes too: __typename first, then GameModelFragment from the start
      // of the same object.
      reader.rewind()
      val _gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)

      return VerticalSubDirectoryQuery.OnGame(
        __typename = __typename!!,
        gameModelFragment = _gameModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerticalSubDirectoryQuery.OnGame,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // GameModelFragment writes into the object already open, right after the __typename written
      // above.
      GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
    }
  }

  object OnTag : Adapter<VerticalSubDirectoryQuery.OnTag> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalSubDirectoryQuery.OnTag {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // OnTag fails with IllegalStateException when no __typename is present, just like OnGame.
      check(__typename != null) {
        "__typename was not found"
      }

      // After the rewind, TagModelFragment reads the whole object from its beginning,
      // independently of the typename pass.
      reader.rewind()
      val _tagModelFragment = TagModelFragmentImpl_ResponseAdapter.TagModelFragment.fromJson(reader, customScalarAdapters)

      return VerticalSubDirectoryQuery.OnTag(
        __typename = __typename!!,
        tagModelFragment = _tagModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerticalSubDirectoryQuery.OnTag,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // TagModelFragment's fields go into the current object with no name of their own, after
      // __typename.
      TagModelFragmentImpl_ResponseAdapter.TagModelFragment.toJson(writer, customScalarAdapters, value.tagModelFragment)
    }
  }
}
