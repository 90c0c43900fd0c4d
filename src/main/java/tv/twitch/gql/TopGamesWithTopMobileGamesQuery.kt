/*
 * Describes one GraphQL query that fetches two lists of games in a single request: a paged
 * top-games list and, only when shouldIncludeMobileGames is true, a second list with its own
 * limit, cursor, tags and options. The constructor holds the variables, serializeVariables hands
 * them to the variables adapter, document() supplies the query text and adapter() decodes the
 * reply into the nested Data classes. Data splits into TopGames and MobileGames, whose edges each
 * wrap a node holding a GameModelFragment. The two branches use parallel but separate classes
 * (Edge/Edge1, Node/Node1, OnGame/OnGame1), and every class compares and hashes by all of its
 * constructor values.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.TopGamesWithTopMobileGamesQuery_ResponseAdapter
import tv.twitch.gql.adapter.TopGamesWithTopMobileGamesQuery_VariablesAdapter
import tv.twitch.gql.fragment.GameModelFragment
import tv.twitch.gql.selections.TopGamesWithTopMobileGamesQuerySelections
import tv.twitch.gql.type.GameOptions

/**
 * Each Optional variable can be absent, or present with a value or null. Only
 * shouldIncludeMobileGames is a plain required Boolean, matching the Boolean! declared in
 * OPERATION_DOCUMENT. The top and mobile sets are independent, so each list pages with its own
 * cursor and filters with its own tags and options.
 */
class TopGamesWithTopMobileGamesQuery(
	val topGamesLimit: Optional<Int?>,
	val topGamesCursor: Optional<String?>,
	val topGamesTags: Optional<List<String>?>,
	val topGamesGameOptions: Optional<GameOptions?>,
	val shouldIncludeMobileGames: Boolean,
	val mobileGamesLimit: Optional<Int?>,
	val mobileGamesCursor: Optional<String?>,
	val mobileGamesTags: Optional<List<String>?>,
	val mobileGamesGameOptions: Optional<GameOptions?>
) : Query<TopGamesWithTopMobileGamesQuery.Data> {

    /**
     * Builds the root selection tree named data over the schema's Query type, taking its child
     * selections from the matching selections object rather than from the query text.
     */
    override fun rootField(): CompiledField {
       return CompiledField.Builder(
         name = "data",
         type = tv.twitch.gql.type.Query.type
       )
       .selections(TopGamesWithTopMobileGamesQuerySelections.root)
       .build()
    }

  override fun document(): String = OPERATION_DOCUMENT

  override fun toString(): String = "TopGamesWithTopMobileGamesQuery(topGamesLimit=$topGamesLimit, topGamesCursor=$topGamesCursor, topGamesTags=$topGamesTags, topGamesGameOptions=$topGamesGameOptions, shouldIncludeMobileGames=$shouldIncludeMobileGames, mobileGamesLimit=$mobileGamesLimit, mobileGamesCursor=$mobileGamesCursor, mobileGamesTags=$mobileGamesTags, mobileGamesGameOptions=$mobileGamesGameOptions)"

  /**
   * Compares all nine variables, so two queries with the same text but any differing variable,
   * such as another cursor, count as different operations.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TopGamesWithTopMobileGamesQuery) return false

    return topGamesLimit == other.topGamesLimit &&
        topGamesCursor == other.topGamesCursor &&
        topGamesTags == other.topGamesTags &&
        topGamesGameOptions == other.topGamesGameOptions &&
        shouldIncludeMobileGames == other.shouldIncludeMobileGames &&
        mobileGamesLimit == other.mobileGamesLimit &&
        mobileGamesCursor == other.mobileGamesCursor &&
        mobileGamesTags == other.mobileGamesTags &&
        mobileGamesGameOptions == other.mobileGamesGameOptions
  }

  /**
   * Folds each variable in constructor order with the usual multiply-by-31 step, and the Boolean
   * adds 1 for true and 0 for false. Keep this in step with equals when adding a variable.
   */
  override fun hashCode(): Int {
    var result = topGamesLimit.hashCode()
    result = 31 * result + topGamesCursor.hashCode()
    result = 31 * result + topGamesTags.hashCode()
    result = 31 * result + topGamesGameOptions.hashCode()
    result = 31 * result + (if (shouldIncludeMobileGames) 1 else 0)
    result = 31 * result + mobileGamesLimit.hashCode()
    result = 31 * result + mobileGamesCursor.hashCode()
    result = 31 * result + mobileGamesTags.hashCode()
    result = 31 * result + mobileGamesGameOptions.hashCode()
    return result
  }

  /**
   * Decodes the response through the generated Data adapter, with obj() adapting it to read a JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = TopGamesWithTopMobileGamesQuery_ResponseAdapter.Data.obj()

  override fun id(): String = ID

  override fun name(): String = NAME

  /**
   * All writing of the variables is left to the variables adapter, which reads them from this
   * instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TopGamesWithTopMobileGamesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  class Data(val topGames: TopGames?, val mobileGames: MobileGames?) : Query.Data {
	  override fun toString(): String = "Data(topGames=$topGames, mobileGames=$mobileGames)"

	  override fun equals(other: Any?): Boolean {
	    if (this === other) return true
	    if (other !is Data) return false

	    return topGames == other.topGames &&
        mobileGames == other.mobileGames
	  }

	  override fun hashCode(): Int {
	    var result = topGames.hashCode()
	    result = 31 * result + mobileGames.hashCode()
	    return result
	  }
	}

  /**
   * Unlike MobileGames it carries pageInfo, the only place the document asks for hasNextPage, so
   * only the top list reports whether another page exists.
   */
  class TopGames(val edges: List<Edge>?, val pageInfo: PageInfo) {
	  override fun toString(): String = "TopGames(edges=$edges, pageInfo=$pageInfo)"

	  override fun equals(other: Any?): Boolean {
	    if (this === other) return true
	    if (other !is TopGames) return false

	    return edges == other.edges &&
        pageInfo == other.pageInfo
	  }

	  override fun hashCode(): Int {
	    var result = edges.hashCode()
	    result = 31 * result + pageInfo.hashCode()
	    return result
	  }
	}

	/**
	 * One top-games entry; cursor, trackingID and node are each nullable, so an edge can be
	 * present while its node is null.
	 */
	class Edge(val cursor: String?, val trackingID: String?, val node: Node?) {
	  override fun toString(): String = "Edge(cursor=$cursor, trackingID=$trackingID, node=$node)"

	  override fun equals(other: Any?): Boolean {
	    if (this === other) return true
	    if (other !is Edge) return false

	    return cursor == other.cursor &&
        trackingID == other.trackingID &&
        node == other.node
	  }

	  override fun hashCode(): Int {
	    var result = cursor.hashCode()
	    result = 31 * result + trackingID.hashCode()
	    result = 31 * result + node.hashCode()
	    return result
	  }
	}

	/**
	 * __typename is the concrete type the server reports for the node, and onGame carries the
	 * Game-specific fields selected under the ... on Game condition.
	 */
	class Node(val __typename: String, val onGame: OnGame) {
	  override fun toString(): String = "Node(__typename=$__typename, onGame=$onGame)"

	  override fun equals(other: Any?): Boolean {
	    if (this === other) return true
	    if (other !is Node) return false

	    return __typename == other.__typename &&
        onGame == other.onGame
	  }

	  override fun hashCode(): Int {
	    var result = __typename.hashCode()
	    result = 31 * result + onGame.hashCode()
	    return result
	  }
	}

	/**
	 * Holds the fields spread from GameModelFragment, whose text is appended to OPERATION_DOCUMENT
	 * together with TagModelFragment, which it spreads in turn.
	 */
	class OnGame(val __typename: String, val gameModelFragment: GameModelFragment) {
	  override fun toString(): String = "OnGame(__typename=$__typename, gameModelFragment=$gameModelFragment)"

	  override fun equals(other: Any?): Boolean {
	    if (this === other) return true
	    if (other !is OnGame) return false

	    return __typename == other.__typename &&
        gameModelFragment == other.gameModelFragment
	  }

	  override fun hashCode(): Int {
	    var result = __typename.hashCode()
	    result = 31 * result + gameModelFragment.hashCode()
	    return result
	  }
	}

	/**
	 * The hash is 1 for true and 0 for false, the same rule the query's hashCode uses for its
	 * Boolean.
	 */
	class PageInfo(val hasNextPage: Boolean) {
	  override fun toString(): String = "PageInfo(hasNextPage=$hasNextPage)"

	  override fun equals(other: Any?): Boolean {
	    if (this === other) return true
	    if (other !is PageInfo) return false

	    return hasNextPage == other.hasNextPage
	  }

	  override fun hashCode(): Int {
	    var result = if (hasNextPage) 1 else 0
	    return result
	  }
	}

	/**
	 * Only edges is selected for the mobile list, so there is no page information here.
	 */
	class MobileGames(val edges: List<Edge1>?) {
	  override fun toString(): String = "MobileGames(edges=$edges)"

	  override fun equals(other: Any?): Boolean {
	    if (this === other) return true
	    if (other !is MobileGames) return false

	    return edges == other.edges
	  }

	  override fun hashCode(): Int {
	    var result = edges.hashCode()
	    return result
	  }
	}

	/**
	 * Same shape as Edge but a distinct type, so values from the two lists never compare equal
	 * even when every field matches.
	 */
	class Edge1(val cursor: String?, val trackingID: String?, val node: Node1?) {
	  override fun toString(): String = "Edge1(cursor=$cursor, trackingID=$trackingID, node=$node)"

	  override fun equals(other: Any?): Boolean {
	    if (this === other) return true
	    if (other !is Edge1) return false

	    return cursor == other.cursor &&
        trackingID == other.trackingID &&
        node == other.node
	  }

	  override fun hashCode(): Int {
	    var result = cursor.hashCode()
	    result = 31 * result + trackingID.hashCode()
	    result = 31 * result + node.hashCode()
	    return result
	  }
	}

	/**
	 * Mirrors Node for the mobile list, with its onGame typed as OnGame1.
	 */
	class Node1(val __typename: String, val onGame: OnGame1) {
	  override fun toString(): String = "Node1(__typename=$__typename, onGame=$onGame)"

	  override fun equals(other: Any?): Boolean {
	    if (this === other) return true
	    if (other !is Node1) return false

	    return __typename == other.__typename &&
        onGame == other.onGame
	  }

	  override fun hashCode(): Int {
	    var result = __typename.hashCode()
	    result = 31 * result + onGame.hashCode()
	    return result
	  }
	}

	/**
	 * Mirrors OnGame for the mobile list; the two differ only in type, so a change to one branch's
	 * classes does not carry over to the other.
	 */
	class OnGame1(val __typename: String, val gameModelFragment: GameModelFragment) {
	  override fun toString(): String = "OnGame1(__typename=$__typename, gameModelFragment=$gameModelFragment)"

	  override fun equals(other: Any?): Boolean {
	    if (this === other) return true
	    if (other !is OnGame1) return false

	    return __typename == other.__typename &&
        gameModelFragment == other.gameModelFragment
	  }

	  override fun hashCode(): Int {
	    var result = __typename.hashCode()
	    result = 31 * result + gameModelFragment.hashCode()
	    return result
	  }
	}

  companion object {
	    /**
	     * Holds the complete query text returned by document(): the operation followed by both
	     * fragment definitions it depends on. ${'$'} puts a literal dollar sign inside the Kotlin
	     * string. The games field is queried twice under the aliases topGames and mobileGames,
	     * each with its own first, after, tags and options arguments. GameModelFragment fixes box
	     * art at 285 by 380, cover art at 1600 by 240 and at most five content tags.
	     */
	    const val OPERATION_DOCUMENT: String =
        "query TopGamesWithTopMobileGamesQuery(${'$'}topGamesLimit: Int, ${'$'}topGamesCursor: Cursor, ${'$'}topGamesTags: [String!], ${'$'}topGamesGameOptions: GameOptions, ${'$'}shouldIncludeMobileGames: Boolean!, ${'$'}mobileGamesLimit: Int, ${'$'}mobileGamesCursor: Cursor, ${'$'}mobileGamesTags: [String!], ${'$'}mobileGamesGameOptions: GameOptions) { topGames: games(first: ${'$'}topGamesLimit, after: ${'$'}topGamesCursor, tags: ${'$'}topGamesTags, options: ${'$'}topGamesGameOptions) { edges { cursor trackingID node { __typename ... on Game { __typename ...GameModelFragment } } } pageInfo { hasNextPage } } mobileGames: games(first: ${'$'}mobileGamesLimit, after: ${'$'}mobileGamesCursor, tags: ${'$'}mobileGamesTags, options: ${'$'}mobileGamesGameOptions) @include(if: ${'$'}shouldIncludeMobileGames) { edges { cursor trackingID node { __typename ... on Game { __typename ...GameModelFragment } } } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }"

	    /**
	     * Returned unchanged by id(), while NAME is returned by name() and matches the operation
	     * name written in OPERATION_DOCUMENT.
	     */
	    val ID: String = "0ef12e2dc6d89e10f8da3cd3c860368499caa2c05989dd579543dd25f5b3b53a"

	    val NAME: String = "TopGamesWithTopMobileGamesQuery"
	  }
}
