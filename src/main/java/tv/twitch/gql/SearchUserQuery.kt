/*
 * Describes a user search request for an Apollo client. The class holds the search text and
 * returns a fixed operation name, id and query text. It hands variable writing, response parsing
 * and the field selections to the matching adapter and selections objects. A caller builds
 * SearchUserQuery(query), and the client asks it for these pieces when sending, then uses
 * adapter() to turn the reply into the nested Data, SearchUsers, Edge and Node classes.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SearchUserQuery_ResponseAdapter
import tv.twitch.gql.adapter.SearchUserQuery_VariablesAdapter
import tv.twitch.gql.fragment.ChannelModelFragment
import tv.twitch.gql.selections.SearchUserQuerySelections

data class SearchUserQuery(
  val query: String,
) : Query<SearchUserQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
        "5cdb6af6b6ad5ef0039db6dea0f1aba7ca5bd1971d90c3712c1d26ca6d0ad1b1"

    /**
     * Both fragment definitions follow the operation because ChannelModelFragment itself spreads
     * ChannelModelWithoutStreamModelFragment, and dropping either definition leaves a fragment
     * name the server cannot resolve.
     */
    const val OPERATION_DOCUMENT: String =
        "query SearchUserQuery(${'$'}query: String!) { searchUsers(userQuery: ${'$'}query) { edges { node { __typename ...ChannelModelFragment } } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }"
  }

  override fun name(): String = "SearchUserQuery"

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SearchUserQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SearchUserQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
    .selections(SearchUserQuerySelections.root)
    .build()

  data class Data(
    val searchUsers: SearchUsers?,
  ) : Query.Data

  data class SearchUsers(
    val edges: List<Edge>?,
  )

  data class Edge(
    val node: Node,
  )

  /**
   * Node keeps __typename next to the fragment data, and both are read from the same node object
   * in the reply, since the query selects __typename and ...ChannelModelFragment inside node.
   */
  data class Node(
    val __typename: String,
    val channelModelFragment: ChannelModelFragment,
  )
}
