/*
 * Decodes the response of the top-clips-by-game query and encodes it back. The path runs Data →
 * game → clips → a list of edges, each with an optional pagination cursor and an optional node.
 * Each node reads __typename, rewinds, and is then decoded by the clip fragment adapter. Each
 * object field in the tree may be null, list entries may be null, and keys that are not listed are
 * skipped at every level.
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
import tv.twitch.gql.TopClipsByGameQuery
import tv.twitch.gql.fragment.ClipModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.Cursor

object TopClipsByGameQuery_ResponseAdapter {
  object Data : Adapter<TopClipsByGameQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("game")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopClipsByGameQuery.Data {
      var game: TopClipsByGameQuery.Game? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens the game object and nullable() maps a JSON null to a null game, so a
          // response for an unknown game still parses.
          0 -> game = TopClipsByGameQuery_ResponseAdapter.Game.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopClipsByGameQuery.Data(
        game = game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopClipsByGameQuery.Data,
    ) {
      writer.name("game")
      TopClipsByGameQuery_ResponseAdapter.Game.obj().nullable().toJson(writer, customScalarAdapters, value.game)
    }
  }

  object Game : Adapter<TopClipsByGameQuery.Game> {
    val RESPONSE_NAMES: List<String> = listOf("clips")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopClipsByGameQuery.Game {
      var clips: TopClipsByGameQuery.Clips? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null "clips" key leaves clips null.
          0 -> clips = TopClipsByGameQuery_ResponseAdapter.Clips.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopClipsByGameQuery.Game(
        clips = clips
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopClipsByGameQuery.Game,
    ) {
      writer.name("clips")
      TopClipsByGameQuery_ResponseAdapter.Clips.obj().nullable().toJson(writer, customScalarAdapters, value.clips)
    }
  }

  object Clips : Adapter<TopClipsByGameQuery.Clips> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopClipsByGameQuery.Clips {
      var edges: List<TopClipsByGameQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its entries may be null, so a null edge is kept as a null entry
          // instead of failing the parse.
          0 -> edges = TopClipsByGameQuery_ResponseAdapter.Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopClipsByGameQuery.Clips(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopClipsByGameQuery.Clips,
    ) {
      writer.name("edges")
      TopClipsByGameQuery_ResponseAdapter.Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<TopClipsByGameQuery.Edge> {
    /**
     * The when branches below match these positions: 0 is cursor and 1 is node.
     */
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopClipsByGameQuery.Edge {
      var cursor: String? = null
      var node: TopClipsByGameQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Cursor is a custom scalar, so its adapter is looked up in customScalarAdapters under
          // Cursor.type and typed as String. toJson uses the same lookup, so the value is written
          // back the same way it was read.
          0 -> cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the node object so that Node.fromJson can rewind over it.
          1 -> node = TopClipsByGameQuery_ResponseAdapter.Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields stay null if their keys are missing.
      return TopClipsByGameQuery.Edge(
        cursor = cursor,
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopClipsByGameQuery.Edge,
    ) {
      writer.name("cursor")
      // A null cursor is written as an explicit JSON null.
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      TopClipsByGameQuery_ResponseAdapter.Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<TopClipsByGameQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the node in two passes: first only __typename, then the whole object again through the
     * clip fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopClipsByGameQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The check fails with an IllegalStateException when __typename is missing, before the
      // fragment is parsed.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind moves the buffered reader back to the start of the node. It depends on the
      // obj(true) wrapping in Edge.
      reader.rewind()
      val _clipModelFragment = ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.fromJson(reader, customScalarAdapters)

      return TopClipsByGameQuery.Node(
        __typename = __typename!!,
        clipModelFragment = _clipModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopClipsByGameQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same node object after __typename.
      ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.toJson(writer, customScalarAdapters, value.clipModelFragment)
    }
  }
}
