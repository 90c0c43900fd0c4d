/*
 * Parses and writes the response of SearchLiveFreeformTagsQuery, where streams sits directly under
 * Data rather than under a game. Data, Streams, OnStreamConnection, Edge and Node each handle one
 * level, and each parent calls its child's adapter through obj(), nullable() and list() wrappers.
 * Streams reads __typename, then rewinds its buffered object and reads it again as
 * OnStreamConnection when the type matches. Every other level reads its single field by
 * RESPONSE_NAMES index in one pass.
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
import tv.twitch.gql.SearchLiveFreeformTagsQuery

object SearchLiveFreeformTagsQuery_ResponseAdapter {
  object Data : Adapter<SearchLiveFreeformTagsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("streams")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLiveFreeformTagsQuery.Data {
      var streams: SearchLiveFreeformTagsQuery.Streams? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) asks for a buffered reader for the streams object; without it, the rewind
          // inside Streams.fromJson could not go back over fields already read. A JSON null or a
          // missing key leaves streams null.
          0 -> streams = SearchLiveFreeformTagsQuery_ResponseAdapter.Streams.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchLiveFreeformTagsQuery.Data(
        streams = streams
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchLiveFreeformTagsQuery.Data,
    ) {
      writer.name("streams")
      // Writing uses the same obj(true).nullable() chain, so a null streams is written as a JSON
      // null rather than left out.
      SearchLiveFreeformTagsQuery_ResponseAdapter.Streams.obj(true).nullable().toJson(writer, customScalarAdapters, value.streams)
    }
  }

  object Streams : Adapter<SearchLiveFreeformTagsQuery.Streams> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLiveFreeformTagsQuery.Streams {
      var __typename: String? = null

      // The loop stops on the first selectName result that is not 0, and on this pass only
      // __typename is taken.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException and the message below when __typename never appeared in
      // the object.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onStreamConnection: SearchLiveFreeformTagsQuery.OnStreamConnection? = null
      // evaluate compares __typename with the single possible type StreamConnection, using the
      // operation variables from customScalarAdapters. On a match the reader rewinds to the first
      // key of this object so OnStreamConnection can read edges from it.
      if (possibleTypes("StreamConnection").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onStreamConnection = SearchLiveFreeformTagsQuery_ResponseAdapter.OnStreamConnection.fromJson(reader, customScalarAdapters)
      }

      return SearchLiveFreeformTagsQuery.Streams(
        __typename = __typename!!,
        onStreamConnection = _onStreamConnection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchLiveFreeformTagsQuery.Streams,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A null onStreamConnection writes only __typename, so an object parsed with a non-matching
      // type is written back with no edges key.
      if (value.onStreamConnection != null) {
        SearchLiveFreeformTagsQuery_ResponseAdapter.OnStreamConnection.toJson(writer, customScalarAdapters, value.onStreamConnection)
      }
    }
  }

  object OnStreamConnection : Adapter<SearchLiveFreeformTagsQuery.OnStreamConnection> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLiveFreeformTagsQuery.OnStreamConnection {
      var edges: List<SearchLiveFreeformTagsQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // edges may be a null list or a list with null entries; for example, [null,
          // {node:{id:"a"}}] becomes a two-element list whose first entry is null.
          0 -> edges = SearchLiveFreeformTagsQuery_ResponseAdapter.Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchLiveFreeformTagsQuery.OnStreamConnection(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchLiveFreeformTagsQuery.OnStreamConnection,
    ) {
      writer.name("edges")
      SearchLiveFreeformTagsQuery_ResponseAdapter.Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<SearchLiveFreeformTagsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLiveFreeformTagsQuery.Edge {
      var node: SearchLiveFreeformTagsQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = SearchLiveFreeformTagsQuery_ResponseAdapter.Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchLiveFreeformTagsQuery.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchLiveFreeformTagsQuery.Edge,
    ) {
      writer.name("node")
      SearchLiveFreeformTagsQuery_ResponseAdapter.Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<SearchLiveFreeformTagsQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLiveFreeformTagsQuery.Node {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is required: if the key is missing, !! throws NullPointerException and the whole
      // response fails to parse.
      return SearchLiveFreeformTagsQuery.Node(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchLiveFreeformTagsQuery.Node,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
