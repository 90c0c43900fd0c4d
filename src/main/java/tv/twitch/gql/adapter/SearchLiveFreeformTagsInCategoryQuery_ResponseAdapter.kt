/*
 * Parses and writes the response of SearchLiveFreeformTagsInCategoryQuery, one adapter per level
 * of the nesting Data → game → streams → edges → node. Each fromJson reads fields by their index
 * in its RESPONSE_NAMES until selectName matches nothing, and leaves absent fields as null. Each
 * toJson writes the same fields in the same order but never opens an object itself; the obj()
 * wrapper in the parent, or the caller for Data, does that. Streams is the one polymorphic level:
 * it reads __typename first, then rewinds the buffered reader and parses the same JSON object
 * again as OnStreamConnection when the type matches.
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
import tv.twitch.gql.SearchLiveFreeformTagsInCategoryQuery

object SearchLiveFreeformTagsInCategoryQuery_ResponseAdapter {
  object Data : Adapter<SearchLiveFreeformTagsInCategoryQuery.Data> {
    /**
     * Index 0 of this list is the only match selectName can report, and it maps to the 0 branch
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf("game")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLiveFreeformTagsInCategoryQuery.Data {
      var game: SearchLiveFreeformTagsInCategoryQuery.Game? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and a missing game key both leave game as null in the returned Data.
          0 -> game = SearchLiveFreeformTagsInCategoryQuery_ResponseAdapter.Game.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchLiveFreeformTagsInCategoryQuery.Data(
        game = game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchLiveFreeformTagsInCategoryQuery.Data,
    ) {
      writer.name("game")
      SearchLiveFreeformTagsInCategoryQuery_ResponseAdapter.Game.obj().nullable().toJson(writer, customScalarAdapters, value.game)
    }
  }

  object Game : Adapter<SearchLiveFreeformTagsInCategoryQuery.Game> {
    val RESPONSE_NAMES: List<String> = listOf("streams")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLiveFreeformTagsInCategoryQuery.Game {
      var streams: SearchLiveFreeformTagsInCategoryQuery.Streams? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the streams object in memory, which Streams.fromJson needs so that
          // it can call reader.rewind and read the object a second time.
          0 -> streams = SearchLiveFreeformTagsInCategoryQuery_ResponseAdapter.Streams.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchLiveFreeformTagsInCategoryQuery.Game(
        streams = streams
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchLiveFreeformTagsInCategoryQuery.Game,
    ) {
      writer.name("streams")
      SearchLiveFreeformTagsInCategoryQuery_ResponseAdapter.Streams.obj(true).nullable().toJson(writer, customScalarAdapters, value.streams)
    }
  }

  object Streams : Adapter<SearchLiveFreeformTagsInCategoryQuery.Streams> {
    /**
     * Only __typename is matched on this first pass; the other keys, such as edges, are read on
     * the second pass after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLiveFreeformTagsInCategoryQuery.Streams {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without __typename fails here with IllegalStateException, since the type check
      // below cannot run without it.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onStreamConnection: SearchLiveFreeformTagsInCategoryQuery.OnStreamConnection? = null
      // When __typename is StreamConnection, the reader goes back to the start of this object and
      // OnStreamConnection parses it again for edges. Any other type name leaves
      // onStreamConnection null; for example __typename "Foo" yields Streams("Foo", null).
      if (possibleTypes("StreamConnection").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onStreamConnection = SearchLiveFreeformTagsInCategoryQuery_ResponseAdapter.OnStreamConnection.fromJson(reader, customScalarAdapters)
      }

      return SearchLiveFreeformTagsInCategoryQuery.Streams(
        __typename = __typename!!,
        onStreamConnection = _onStreamConnection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchLiveFreeformTagsInCategoryQuery.Streams,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written straight into the current object after __typename, not
      // under a key of their own, just as fromJson read them from that same object.
      if (value.onStreamConnection != null) {
        SearchLiveFreeformTagsInCategoryQuery_ResponseAdapter.OnStreamConnection.toJson(writer, customScalarAdapters, value.onStreamConnection)
      }
    }
  }

  object OnStreamConnection : Adapter<SearchLiveFreeformTagsInCategoryQuery.OnStreamConnection> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLiveFreeformTagsInCategoryQuery.OnStreamConnection {
      var edges: List<SearchLiveFreeformTagsInCategoryQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each element may be null: a JSON null for edges gives a null list,
          // and a null entry in the array gives a null Edge in that position.
          0 -> edges = SearchLiveFreeformTagsInCategoryQuery_ResponseAdapter.Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchLiveFreeformTagsInCategoryQuery.OnStreamConnection(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchLiveFreeformTagsInCategoryQuery.OnStreamConnection,
    ) {
      writer.name("edges")
      SearchLiveFreeformTagsInCategoryQuery_ResponseAdapter.Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<SearchLiveFreeformTagsInCategoryQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLiveFreeformTagsInCategoryQuery.Edge {
      var node: SearchLiveFreeformTagsInCategoryQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // node may be JSON null or absent, and either way the Edge is built with node = null.
          0 -> node = SearchLiveFreeformTagsInCategoryQuery_ResponseAdapter.Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchLiveFreeformTagsInCategoryQuery.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchLiveFreeformTagsInCategoryQuery.Edge,
    ) {
      writer.name("node")
      SearchLiveFreeformTagsInCategoryQuery_ResponseAdapter.Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<SearchLiveFreeformTagsInCategoryQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLiveFreeformTagsInCategoryQuery.Node {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id key leaves id null, so !! throws NullPointerException and the whole parse
      // fails.
      return SearchLiveFreeformTagsInCategoryQuery.Node(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchLiveFreeformTagsInCategoryQuery.Node,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
