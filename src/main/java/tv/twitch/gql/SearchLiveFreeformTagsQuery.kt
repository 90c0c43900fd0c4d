/*
 * Searches live streams across all games for the given freeform tags, including sub-only live
 * streams, and asks for at most one result with first: 1. The tag list is the only variable. The
 * reply decodes into Data, then Streams, then onStreamConnection, which is set only when
 * __typename is StreamConnection, so a null there means no edges could be read.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SearchLiveFreeformTagsQuery_ResponseAdapter
import tv.twitch.gql.adapter.SearchLiveFreeformTagsQuery_VariablesAdapter
import tv.twitch.gql.selections.SearchLiveFreeformTagsQuerySelections

class SearchLiveFreeformTagsQuery(
  val freeformTags: List<String>,
) : Query<SearchLiveFreeformTagsQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SearchLiveFreeformTagsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SearchLiveFreeformTagsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(SearchLiveFreeformTagsQuerySelections.root).build()

  /**
   * includeRestricted is fixed in the document as [SUB_ONLY_LIVE], so callers cannot change it
   * through variables.
   */
  override fun document(): String =
      "query SearchLiveFreeformTagsQuery(\$freeformTags: [String!]!) { streams(first: 1, options: { freeformTags: \$freeformTags, includeRestricted: [SUB_ONLY_LIVE] }) { __typename ... on StreamConnection { edges { node { id } } } } }"

  override fun id(): String = "e3a7918d9598f2d70ab2305abbffe8a3b3c1ed261eabbfd2d2bb049d246e732f"

  override fun name(): String = "SearchLiveFreeformTagsQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchLiveFreeformTagsQuery) return false
    return freeformTags == other.freeformTags
  }

  /**
   * The hash is the list's own hash, which depends on element order, consistent with the
   * order-sensitive equality above.
   */
  override fun hashCode(): Int = freeformTags.hashCode()

  override fun toString(): String =
      "SearchLiveFreeformTagsQuery(freeformTags=$freeformTags)"

  data class Data(
    val streams: Streams?,
  ) : Query.Data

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

  data class Node(
    val id: String,
  )

  companion object
}
