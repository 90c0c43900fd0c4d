/*
 * Converts the JSON response of TopGamesWithTopMobileGamesQuery, which carries two game lists side
 * by side, into Kotlin models and back. Data reads "topGames" and "mobileGames". TopGames has
 * edges plus a required PageInfo, while MobileGames has edges only. The two lists use separate
 * chains, Edge → Node → OnGame and Edge1 → Node1 → OnGame1, which read the same shape into
 * distinct model types and both end in the shared game fragment adapter. The node-level adapters
 * rewind the reader to read their object again, so they depend on the obj(true) buffering that the
 * edge adapters supply.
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
import tv.twitch.gql.TopGamesWithTopMobileGamesQuery
import tv.twitch.gql.fragment.GameModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.Cursor

object TopGamesWithTopMobileGamesQuery_ResponseAdapter {
  /**
   * Both top-level lists are optional: each stays null when its field is absent or null, whatever
   * the other one holds.
   */
  object Data : Adapter<TopGamesWithTopMobileGamesQuery.Data> {
    /**
     * Index 0 selects topGames and index 1 selects mobileGames in the when below, so this list and
     * the branches must stay in step.
     */
    val RESPONSE_NAMES: List<String> = listOf("topGames", "mobileGames")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopGamesWithTopMobileGamesQuery.Data {
      var topGames: TopGamesWithTopMobileGamesQuery.TopGames? = null
      var mobileGames: TopGamesWithTopMobileGamesQuery.MobileGames? = null

      // Loops over the fields in whatever order they arrive, until selectName reports no further
      // listed name.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> topGames = TopGamesWithTopMobileGamesQuery_ResponseAdapter.TopGames.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> mobileGames = TopGamesWithTopMobileGamesQuery_ResponseAdapter.MobileGames.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopGamesWithTopMobileGamesQuery.Data(
        topGames = topGames,
        mobileGames = mobileGames
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopGamesWithTopMobileGamesQuery.Data,
    ) {
      // Writes the fields in a fixed order, topGames then mobileGames, inside an object opened by
      // the caller's obj() wrapper.
      writer.name("topGames")
      TopGamesWithTopMobileGamesQuery_ResponseAdapter.TopGames.obj().nullable().toJson(writer, customScalarAdapters, value.topGames)
      writer.name("mobileGames")
      TopGamesWithTopMobileGamesQuery_ResponseAdapter.MobileGames.obj().nullable().toJson(writer, customScalarAdapters, value.mobileGames)
    }
  }

  /**
   * Reads the top games connection: an optional edge list and a page info object that must be
   * present.
   */
  object TopGames : Adapter<TopGamesWithTopMobileGamesQuery.TopGames> {
    val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopGamesWithTopMobileGamesQuery.TopGames {
      var edges: List<TopGamesWithTopMobileGamesQuery.Edge>? = null
      var pageInfo: TopGamesWithTopMobileGamesQuery.PageInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // edges may be null as a whole, but each element is read as a non-null Edge object.
          0 -> edges = TopGamesWithTopMobileGamesQuery_ResponseAdapter.Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // PageInfo is wrapped in obj() without nullable(), so the field is treated as a required
          // object.
          1 -> pageInfo = TopGamesWithTopMobileGamesQuery_ResponseAdapter.PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If "pageInfo" never appeared, pageInfo!! throws a NullPointerException and the whole
      // response fails to parse.
      return TopGamesWithTopMobileGamesQuery.TopGames(
        edges = edges,
        pageInfo = pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopGamesWithTopMobileGamesQuery.TopGames,
    ) {
      writer.name("edges")
      // Mirrors fromJson: edges is written with null allowed, and pageInfo is written as a plain
      // object.
      TopGamesWithTopMobileGamesQuery_ResponseAdapter.Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      TopGamesWithTopMobileGamesQuery_ResponseAdapter.PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Edge : Adapter<TopGamesWithTopMobileGamesQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "trackingID", "node")

    /**
     * Reads one top-games edge; cursor, trackingID and node each stay null when absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopGamesWithTopMobileGamesQuery.Edge {
      var cursor: String? = null
      var trackingID: String? = null
      var node: TopGamesWithTopMobileGamesQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Cursor is a custom scalar, so the String adapter registered for it in
          // customScalarAdapters decodes it.
          0 -> cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> trackingID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the node object; Node.fromJson depends on this when it calls
          // reader.rewind().
          2 -> node = TopGamesWithTopMobileGamesQuery_ResponseAdapter.Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopGamesWithTopMobileGamesQuery.Edge(
        cursor = cursor,
        trackingID = trackingID,
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopGamesWithTopMobileGamesQuery.Edge,
    ) {
      writer.name("cursor")
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().toJson(writer, customScalarAdapters, value.cursor)
      writer.name("trackingID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingID)
      writer.name("node")
      TopGamesWithTopMobileGamesQuery_ResponseAdapter.Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<TopGamesWithTopMobileGamesQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the node's fields once to find __typename, then rewinds and hands the same object to
     * OnGame.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopGamesWithTopMobileGamesQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws an IllegalStateException with "__typename was not found" when the node object lacks
      // the field.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the buffered node. For a node such as {"__typename":"Game", ...},
      // OnGame then reads "__typename" again as its first field.
      reader.rewind()
      // onGame is parsed from the node without any test of the value __typename holds.
      val _onGame = TopGamesWithTopMobileGamesQuery_ResponseAdapter.OnGame.fromJson(reader, customScalarAdapters)

      return TopGamesWithTopMobileGamesQuery.Node(
        __typename = __typename!!,
        onGame = _onGame
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopGamesWithTopMobileGamesQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // OnGame adds its fields to the same node object that the caller's obj() wrapper opened.
      TopGamesWithTopMobileGamesQuery_ResponseAdapter.OnGame.toJson(writer, customScalarAdapters, value.onGame)
    }
  }

  object OnGame : Adapter<TopGamesWithTopMobileGamesQuery.OnGame> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename, requires it, rewinds, then lets the game model fragment adapter read the
     * same node from the start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopGamesWithTopMobileGamesQuery.OnGame {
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

      // The second rewind on the same buffered reader; each rewind restarts at the node's first
      // field.
      reader.rewind()
      val _gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)

      return TopGamesWithTopMobileGamesQuery.OnGame(
        __typename = __typename!!,
        gameModelFragment = _gameModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopGamesWithTopMobileGamesQuery.OnGame,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
    }
  }

  object PageInfo : Adapter<TopGamesWithTopMobileGamesQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

    /**
     * Reads the required hasNextPage flag of the top games list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopGamesWithTopMobileGamesQuery.PageInfo {
      var hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // hasNextPage!! throws a NullPointerException when the flag is missing.
      return TopGamesWithTopMobileGamesQuery.PageInfo(
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopGamesWithTopMobileGamesQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  /**
   * Reads the mobile games connection, which, unlike TopGames, has no page info: only an optional
   * edge list.
   */
  object MobileGames : Adapter<TopGamesWithTopMobileGamesQuery.MobileGames> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopGamesWithTopMobileGamesQuery.MobileGames {
      var edges: List<TopGamesWithTopMobileGamesQuery.Edge1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Edge1 is used here rather than Edge, so mobile edges become Edge1 models even though
          // the JSON shape is the same.
          0 -> edges = TopGamesWithTopMobileGamesQuery_ResponseAdapter.Edge1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent "edges" field leaves edges null, and no field here is required.
      return TopGamesWithTopMobileGamesQuery.MobileGames(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopGamesWithTopMobileGamesQuery.MobileGames,
    ) {
      writer.name("edges")
      TopGamesWithTopMobileGamesQuery_ResponseAdapter.Edge1.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge1 : Adapter<TopGamesWithTopMobileGamesQuery.Edge1> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "trackingID", "node")

    /**
     * Reads one mobile-games edge the same way Edge does, but builds a Node1 for the node.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopGamesWithTopMobileGamesQuery.Edge1 {
      var cursor: String? = null
      var trackingID: String? = null
      var node: TopGamesWithTopMobileGamesQuery.Node1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Decoded with the adapter registered for the Cursor scalar; a JSON null gives a null
          // cursor.
          0 -> cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> trackingID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) so that Node1 can rewind inside the node object.
          2 -> node = TopGamesWithTopMobileGamesQuery_ResponseAdapter.Node1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopGamesWithTopMobileGamesQuery.Edge1(
        cursor = cursor,
        trackingID = trackingID,
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopGamesWithTopMobileGamesQuery.Edge1,
    ) {
      writer.name("cursor")
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().toJson(writer, customScalarAdapters, value.cursor)
      writer.name("trackingID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingID)
      writer.name("node")
      TopGamesWithTopMobileGamesQuery_ResponseAdapter.Node1.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node1 : Adapter<TopGamesWithTopMobileGamesQuery.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Finds __typename, then rewinds and reads the same node again into OnGame1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopGamesWithTopMobileGamesQuery.Node1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename stops the parse here, before OnGame1 runs.
      check(__typename != null) {
        "__typename was not found"
      }

      // Without this rewind, OnGame1 would start after the last field, find no __typename and fail
      // its own check.
      reader.rewind()
      val _onGame = TopGamesWithTopMobileGamesQuery_ResponseAdapter.OnGame1.fromJson(reader, customScalarAdapters)

      return TopGamesWithTopMobileGamesQuery.Node1(
        __typename = __typename!!,
        onGame = _onGame
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopGamesWithTopMobileGamesQuery.Node1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // OnGame1 writes into the node object that is already open, after the node's own __typename.
      TopGamesWithTopMobileGamesQuery_ResponseAdapter.OnGame1.toJson(writer, customScalarAdapters, value.onGame)
    }
  }

  object OnGame1 : Adapter<TopGamesWithTopMobileGamesQuery.OnGame1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename, requires it, rewinds, and passes the node to the shared game model
     * fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopGamesWithTopMobileGamesQuery.OnGame1 {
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

      // Restarts at the first field again, so the fragment adapter sees every field of the node.
      reader.rewind()
      val _gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)

      return TopGamesWithTopMobileGamesQuery.OnGame1(
        __typename = __typename!!,
        gameModelFragment = _gameModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopGamesWithTopMobileGamesQuery.OnGame1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its own fields into the same node object.
      GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
    }
  }
}
