/*
 * Requests one page of top games, optionally filtered by tags and options, and exposes what is
 * needed to ask for the next page. The constructor's limit and curatedTags are stored as first and
 * tags, the same names the query text gives its variables. cursor feeds the games field's after
 * argument. Each edge carries its own cursor and trackingID. PageInfo.hasNextPage tells whether
 * another page exists.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.TopGamesQuery_ResponseAdapter
import tv.twitch.gql.adapter.TopGamesQuery_VariablesAdapter
import tv.twitch.gql.fragment.GameModelFragment
import tv.twitch.gql.selections.TopGamesQuerySelections
import tv.twitch.gql.type.GameOptions

/**
 * None of the four Optional inputs has a default, so each call site passes Optional.Absent for any
 * input it leaves out.
 */
class TopGamesQuery(
  limit: Optional<Int?>,
  val cursor: Optional<String?>,
  curatedTags: Optional<List<String>?>,
  val options: Optional<GameOptions?>,
) : Query<TopGamesQuery.Data> {
  /**
   * limit and curatedTags are plain constructor parameters, so they are readable only through
   * first and tags. equals, hashCode and toString use those names.
   */
  val first: Optional<Int?> = limit

  val tags: Optional<List<String>?> = curatedTags

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TopGamesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = TopGamesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(TopGamesQuerySelections.root).build()

  override fun document(): String =
      "query TopGamesQuery(\$first: Int, \$cursor: Cursor, \$tags: [String!], \$options: GameOptions) { games(first: \$first, after: \$cursor, tags: \$tags, options: \$options) { edges { cursor trackingID node { __typename ... on Game { __typename ...GameModelFragment } } } pageInfo { hasNextPage } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }"

  override fun id(): String = "b5ba449fc784bfe5534ec4734dfa754483f4069e49d065fc3da62a6c110d5c81"

  override fun name(): String = "TopGamesQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TopGamesQuery) return false
    return first == other.first &&
        cursor == other.cursor &&
        tags == other.tags &&
        options == other.options
  }

  override fun hashCode(): Int {
    var result = first.hashCode()
    result = 31 * result + cursor.hashCode()
    result = 31 * result + tags.hashCode()
    result = 31 * result + options.hashCode()
    return result
  }

  override fun toString(): String =
      "TopGamesQuery(first=$first, cursor=$cursor, tags=$tags, options=$options)"

  data class Data(
    val games: Games?,
  ) : Query.Data

  /**
   * To fetch the next page, pass an edge's cursor as the cursor of a new query while
   * pageInfo.hasNextPage is true. Edge cursors are nullable, so check them first.
   */
  data class Games(
    val edges: List<Edge>?,
    val pageInfo: PageInfo,
  )

  data class Edge(
    val cursor: String?,
    val trackingID: String?,
    val node: Node?,
  )

  /**
   * onGame is non-null even though the query text selects it through "... on Game", so Data models
   * every node as a Game.
   */
  data class Node(
    val __typename: String,
    val onGame: OnGame,
  )

  data class OnGame(
    val __typename: String,
    val gameModelFragment: GameModelFragment,
  )

  data class PageInfo(
    val hasNextPage: Boolean,
  )

  companion object
}
