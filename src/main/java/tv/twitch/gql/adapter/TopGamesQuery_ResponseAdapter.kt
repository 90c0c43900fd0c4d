/*
 * Converts the JSON response of TopGamesQuery into its Kotlin model tree and back again, with one
 * Adapter object for each nested level. Data reads the "games" object through Games, which reads a
 * list of Edge objects and a required PageInfo. Each Edge reads a cursor, a tracking ID and a
 * Node. Node and OnGame read the same node object more than once by rewinding the reader, and the
 * chain ends in the shared game fragment adapter. Each fromJson reads the fields of an object its
 * caller has already opened, which is why callers wrap these adapters in obj().
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.TopGamesQuery
import tv.twitch.gql.fragment.GameModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.Cursor

object TopGamesQuery_ResponseAdapter {
  /**
   * Top-level adapter for the query's data object; when "games" is absent or null, the model keeps
   * null.
   */
  object Data : Adapter<TopGamesQuery.Data> {
    /**
     * Names are matched by position: the index that selectName returns picks the branch in the
     * when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("games")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopGamesQuery.Data {
      var games: TopGamesQuery.Games? = null

      // Fields can arrive in any order, and a repeated name overwrites the earlier value. The loop
      // ends when selectName returns an index that has no branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> games = TopGamesQuery_ResponseAdapter.Games.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopGamesQuery.Data(
        games = games
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopGamesQuery.Data,
    ) {
      // toJson writes only names and values; the enclosing obj() adapter opens and closes the JSON
      // object around them.
      writer.name("games")
      TopGamesQuery_ResponseAdapter.Games.obj().nullable().toJson(writer, customScalarAdapters, value.games)
    }
  }

  object Games : Adapter<TopGamesQuery.Games> {
    val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")

    /**
     * edges is optional and may be null, but pageInfo must be present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopGamesQuery.Games {
      var edges: List<TopGamesQuery.Edge>? = null
      var pageInfo: TopGamesQuery.PageInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself may be null, while each element is read as a non-null Edge object.
          0 -> edges = TopGamesQuery_ResponseAdapter.Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> pageInfo = TopGamesQuery_ResponseAdapter.PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // pageInfo!! throws a NullPointerException when the response had no "pageInfo" field, so a
      // missing page info fails the whole parse instead of giving a partial model.
      return TopGamesQuery.Games(
        edges = edges,
        pageInfo = pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopGamesQuery.Games,
    ) {
      writer.name("edges")
      TopGamesQuery_ResponseAdapter.Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      TopGamesQuery_ResponseAdapter.PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Edge : Adapter<TopGamesQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "trackingID", "node")

    /**
     * Reads one edge; each of the three fields stays null when it is missing or null in the JSON.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopGamesQuery.Edge {
      var cursor: String? = null
      var trackingID: String? = null
      var node: TopGamesQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The cursor is a custom scalar, so its adapter comes from the registered
          // customScalarAdapters rather than a fixed String adapter. A JSON null yields null.
          0 -> cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> trackingID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the node object so that Node.fromJson can rewind the reader and read
          // the same fields again.
          2 -> node = TopGamesQuery_ResponseAdapter.Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopGamesQuery.Edge(
        cursor = cursor,
        trackingID = trackingID,
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopGamesQuery.Edge,
    ) {
      writer.name("cursor")
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().toJson(writer, customScalarAdapters, value.cursor)
      writer.name("trackingID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingID)
      writer.name("node")
      TopGamesQuery_ResponseAdapter.Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<TopGamesQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the node object twice: first to find __typename, then, after a rewind, so that OnGame
     * can build its part from the same fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopGamesQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node without __typename fails here with an IllegalStateException, before any rewind.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind goes back to the first field of the buffered node. Without it, OnGame would start
      // after the last field, find no __typename and fail its own check.
      reader.rewind()
      // onGame is built from the same object without any test of the value __typename holds.
      val _onGame = TopGamesQuery_ResponseAdapter.OnGame.fromJson(reader, customScalarAdapters)

      return TopGamesQuery.Node(
        __typename = __typename!!,
        onGame = _onGame
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopGamesQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // OnGame writes its fields into the same open node object, after the node's own __typename.
      TopGamesQuery_ResponseAdapter.OnGame.toJson(writer, customScalarAdapters, value.onGame)
    }
  }

  object OnGame : Adapter<TopGamesQuery.OnGame> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same pattern as Node one level deeper: read __typename, require it, rewind, then hand the
     * whole object to the game model fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopGamesQuery.OnGame {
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

      // This second rewind uses the same buffered reader that obj(true) in Edge set up.
      reader.rewind()
      val _gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)

      return TopGamesQuery.OnGame(
        __typename = __typename!!,
        gameModelFragment = _gameModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopGamesQuery.OnGame,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
    }
  }

  object PageInfo : Adapter<TopGamesQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

    /**
     * hasNextPage is required; if the field is missing, hasNextPage!! throws a
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopGamesQuery.PageInfo {
      var hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopGamesQuery.PageInfo(
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopGamesQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
}
