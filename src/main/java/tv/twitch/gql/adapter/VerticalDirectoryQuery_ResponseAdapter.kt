/*
 * Converts the JSON result of the vertical directory query into VerticalDirectoryQuery models and
 * back. Data delegates to VerticalDirectory, which reads two string ids and three kinds of nested
 * object. Subtitle and Title each pair a __typename with a ShelfTitleFragment, and each ShelfGroup
 * pairs one with a VerticalShelfGroupFragment. These nested adapters read the same buffered JSON
 * object twice: first for __typename, then, after reader.rewind(), for the fragment's fields.
 * Writing follows the same pattern, emitting __typename and then letting the fragment adapter add
 * its fields to the same object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.VerticalDirectoryQuery
import tv.twitch.gql.fragment.ShelfTitleFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.VerticalShelfGroupFragmentImpl_ResponseAdapter

object VerticalDirectoryQuery_ResponseAdapter {
  object Data : Adapter<VerticalDirectoryQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("verticalDirectory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalDirectoryQuery.Data {
      var verticalDirectory: VerticalDirectoryQuery.VerticalDirectory? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing verticalDirectory yields Data(verticalDirectory = null) instead of
          // an error.
          0 -> verticalDirectory = VerticalDirectoryQuery_ResponseAdapter.VerticalDirectory.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VerticalDirectoryQuery.Data(
        verticalDirectory = verticalDirectory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerticalDirectoryQuery.Data,
    ) {
      writer.name("verticalDirectory")
      VerticalDirectoryQuery_ResponseAdapter.VerticalDirectory.obj().nullable().toJson(writer, customScalarAdapters, value.verticalDirectory)
    }
  }

  object VerticalDirectory : Adapter<VerticalDirectoryQuery.VerticalDirectory> {
    /**
     * The when branches in fromJson are positions in this list; for example "title" is 3 and
     * "shelfGroups" is 4, so adding or reordering names means changing the branch numbers too.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "trackingID", "subtitle", "title", "shelfGroups")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalDirectoryQuery.VerticalDirectory {
      var id: String? = null
      var trackingID: String? = null
      var subtitle: VerticalDirectoryQuery.Subtitle? = null
      var title: VerticalDirectoryQuery.Title? = null
      // Every field starts as null, so after the loop a null means the field was absent from the
      // response.
      var shelfGroups: List<VerticalDirectoryQuery.ShelfGroup>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingID = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, and that buffering is what lets Subtitle, Title
          // and ShelfGroup call reader.rewind() to read the object a second time.
          2 -> subtitle = VerticalDirectoryQuery_ResponseAdapter.Subtitle.obj(true).fromJson(reader, customScalarAdapters)
          3 -> title = VerticalDirectoryQuery_ResponseAdapter.Title.obj(true).fromJson(reader, customScalarAdapters)
          // shelfGroups is the only optional field. A JSON null gives a null list, and otherwise
          // each array element is read as its own buffered ShelfGroup object.
          4 -> shelfGroups = VerticalDirectoryQuery_ResponseAdapter.ShelfGroup.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, trackingID, subtitle and title are required, so a response missing any of them throws
      // NullPointerException at the matching !!.
      return VerticalDirectoryQuery.VerticalDirectory(
        id = id!!,
        trackingID = trackingID!!,
        subtitle = subtitle!!,
        title = title!!,
        shelfGroups = shelfGroups
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerticalDirectoryQuery.VerticalDirectory,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("trackingID")
      StringAdapter.toJson(writer, customScalarAdapters, value.trackingID)
      writer.name("subtitle")
      VerticalDirectoryQuery_ResponseAdapter.Subtitle.obj(true).toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("title")
      VerticalDirectoryQuery_ResponseAdapter.Title.obj(true).toJson(writer, customScalarAdapters, value.title)
      writer.name("shelfGroups")
      // Writing uses the same obj(true).list().nullable() chain, so a null list becomes JSON null
      // and an empty list becomes [].
      VerticalDirectoryQuery_ResponseAdapter.ShelfGroup.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.shelfGroups)
    }
  }

  object Subtitle : Adapter<VerticalDirectoryQuery.Subtitle> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalDirectoryQuery.Subtitle {
      // The first pass reads only __typename, and any other field in this object is left for the
      // fragment pass.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails here with IllegalStateException, before any fragment parsing
      // starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding returns the reader to the start of this object, so ShelfTitleFragment sees every
      // field, including those the first pass went past.
      reader.rewind()
      val _shelfTitleFragment = ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleFragment.fromJson(reader, customScalarAdapters)

      return VerticalDirectoryQuery.Subtitle(
        __typename = __typename!!,
        shelfTitleFragment = _shelfTitleFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerticalDirectoryQuery.Subtitle,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment is written with no name and no object of its own, so its fields land next to
      // __typename in the current object.
      ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleFragment.toJson(writer, customScalarAdapters, value.shelfTitleFragment)
    }
  }

  object Title : Adapter<VerticalDirectoryQuery.Title> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalDirectoryQuery.Title {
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

      // Title uses the same two-pass read as Subtitle: the first pass only confirms __typename,
      // and the second gives the whole object to ShelfTitleFragment.
      reader.rewind()
      val _shelfTitleFragment = ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleFragment.fromJson(reader, customScalarAdapters)

      return VerticalDirectoryQuery.Title(
        __typename = __typename!!,
        shelfTitleFragment = _shelfTitleFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerticalDirectoryQuery.Title,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ShelfTitleFragmentImpl_ResponseAdapter.ShelfTitleFragment.toJson(writer, customScalarAdapters, value.shelfTitleFragment)
    }
  }

  object ShelfGroup : Adapter<VerticalDirectoryQuery.ShelfGroup> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalDirectoryQuery.ShelfGroup {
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
      // ShelfGroup differs only in which fragment reads the rewound object:
      // VerticalShelfGroupFragment instead of ShelfTitleFragment.
      val _verticalShelfGroupFragment = VerticalShelfGroupFragmentImpl_ResponseAdapter.VerticalShelfGroupFragment.fromJson(reader, customScalarAdapters)

      return VerticalDirectoryQuery.ShelfGroup(
        __typename = __typename!!,
        verticalShelfGroupFragment = _verticalShelfGroupFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerticalDirectoryQuery.ShelfGroup,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are appended to the object that ShelfGroup's caller opened, right
      // after __typename.
      VerticalShelfGroupFragmentImpl_ResponseAdapter.VerticalShelfGroupFragment.toJson(writer, customScalarAdapters, value.verticalShelfGroupFragment)
    }
  }
}
