/*
 * Converts the BroadcastCategoryQuery response between JSON and its model, which follows a
 * connection shape. Data holds optional games, Games holds an optional list of optional edges,
 * each edge holds an optional node, and each node holds three required strings. Parsing descends
 * through obj() wrappers, each child adapter reading fields inside an object its parent opened.
 * Serialising walks the same path with the same wrapper chains. Every level above Node tolerates
 * null, but a node missing any of its three strings makes parsing throw.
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
import tv.twitch.gql.BroadcastCategoryQuery

object BroadcastCategoryQuery_ResponseAdapter {
  object Data : Adapter<BroadcastCategoryQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("games")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BroadcastCategoryQuery.Data {
      var games: BroadcastCategoryQuery.Games? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent games key gives Data with games null rather than an error.
          0 -> games = BroadcastCategoryQuery_ResponseAdapter.Games.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BroadcastCategoryQuery.Data(
        games = games
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BroadcastCategoryQuery.Data,
    ) {
      writer.name("games")
      BroadcastCategoryQuery_ResponseAdapter.Games.obj().nullable().toJson(writer, customScalarAdapters, value.games)
    }
  }

  object Games : Adapter<BroadcastCategoryQuery.Games> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BroadcastCategoryQuery.Games {
      var edges: List<BroadcastCategoryQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrapper chain reads outside-in: the edges array may be null, and so may each
          // entry. For example, {"edges":[null]} yields a one-element list holding null.
          0 -> edges = BroadcastCategoryQuery_ResponseAdapter.Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BroadcastCategoryQuery.Games(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BroadcastCategoryQuery.Games,
    ) {
      writer.name("edges")
      BroadcastCategoryQuery_ResponseAdapter.Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<BroadcastCategoryQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BroadcastCategoryQuery.Edge {
      var node: BroadcastCategoryQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An edge whose node is null still parses, leaving node null.
          0 -> node = BroadcastCategoryQuery_ResponseAdapter.Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BroadcastCategoryQuery.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BroadcastCategoryQuery.Edge,
    ) {
      writer.name("node")
      BroadcastCategoryQuery_ResponseAdapter.Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<BroadcastCategoryQuery.Node> {
    /**
     * Index order here must match the numbered branches below: 0 is id, 1 is displayName and 2 is
     * name.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BroadcastCategoryQuery.Node {
      var id: String? = null
      var displayName: String? = null
      var name: String? = null

      // The loop runs until selectName returns something other than a listed index. Each branch
      // assigns, so a key seen twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are non-null. A node lacking any of them leaves that local null and the
      // !! throws, which fails the whole response.
      return BroadcastCategoryQuery.Node(
        id = id!!,
        displayName = displayName!!,
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BroadcastCategoryQuery.Node,
    ) {
      // Writes the three strings in RESPONSE_NAMES order; the enclosing object braces come from
      // the caller's obj() wrapper.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
