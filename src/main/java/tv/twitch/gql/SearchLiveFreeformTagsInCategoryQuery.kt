/*
 * Checks, within one game found by name, for live streams carrying the given freeform tags,
 * including sub-only live streams. name and freeformTags are sent as $name and $freeformTags. The
 * document asks for first: 1, so the decoded edges hold at most one stream id. Streams pairs its
 * typename with onStreamConnection, which Apollo fills only when the typename is StreamConnection
 * and leaves null otherwise.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SearchLiveFreeformTagsInCategoryQuery_ResponseAdapter
import tv.twitch.gql.adapter.SearchLiveFreeformTagsInCategoryQuery_VariablesAdapter
import tv.twitch.gql.selections.SearchLiveFreeformTagsInCategoryQuerySelections

/**
 * freeformTags maps to [String!]!, a non-null list of non-null strings, and an empty list is still
 * an accepted value for that type.
 */
class SearchLiveFreeformTagsInCategoryQuery(
  val name: String,
  val freeformTags: List<String>,
) : Query<SearchLiveFreeformTagsInCategoryQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SearchLiveFreeformTagsInCategoryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SearchLiveFreeformTagsInCategoryQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(SearchLiveFreeformTagsInCategoryQuerySelections.root).build()

  override fun document(): String =
      "query SearchLiveFreeformTagsInCategoryQuery(\$name: String!, \$freeformTags: [String!]!) { game(name: \$name) { streams(first: 1, options: { freeformTags: \$freeformTags, includeRestricted: [SUB_ONLY_LIVE] }) { __typename ... on StreamConnection { edges { node { id } } } } } }"

  override fun id(): String = "718f1cd3f2e297a104e97519eeecac9ec15870c154412cfeaac347b7d8413c21"

  override fun name(): String = "SearchLiveFreeformTagsInCategoryQuery"

  /**
   * List equality depends on order, so tags ["a", "b"] and ["b", "a"] make unequal queries even if
   * they would match the same streams.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchLiveFreeformTagsInCategoryQuery) return false
    return name == other.name &&
        freeformTags == other.freeformTags
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + freeformTags.hashCode()
    return result
  }

  override fun toString(): String =
      "SearchLiveFreeformTagsInCategoryQuery(name=$name, freeformTags=$freeformTags)"

  data class Data(
    val game: Game?,
  ) : Query.Data

  data class Game(
    val streams: Streams?,
  )

  data class Streams(
    val __typename: String,
    val onStreamConnection: OnStreamConnection?,
  )

  data class OnStreamConnection(
    val edges: List<Edge?>?,
  )

  data class Edge(
    val node: Node?,
  )

  /**
   * Only the stream id is selected, which is enough to tell that at least one match exists.
   */
  data class Node(
    val id: String,
  )

  companion object
}
