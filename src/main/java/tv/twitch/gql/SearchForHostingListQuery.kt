/*
 * Describes a GraphQL search for users that match a text query, returning each match's id, login,
 * display name and a profile image URL requested at width 50. Apollo writes userQuery through the
 * variables adapter and sends the document() text. adapter() parses the reply into Data,
 * SearchUsers, Edge and Node, where Node holds __typename and the fields in
 * AutohostChannelFragment. No paging fields are requested.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SearchForHostingListQuery_ResponseAdapter
import tv.twitch.gql.adapter.SearchForHostingListQuery_VariablesAdapter
import tv.twitch.gql.fragment.AutohostChannelFragment
import tv.twitch.gql.selections.SearchForHostingListQuerySelections

data class SearchForHostingListQuery(
    val userQuery: String,
) : Query<SearchForHostingListQuery.Data> {
    override fun adapter(): Adapter<Data> = SearchForHostingListQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        SearchForHostingListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * rootField ties the selection set to the Query type under the name data. It must match the
     * document text, because Apollo reads and writes cached responses through it.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Query.type)
            .selections(selections = SearchForHostingListQuerySelections.root)
            .build()

    override fun document(): String =
        """
        query SearchForHostingListQuery(${'$'}userQuery: String!) { searchUsers(userQuery: ${'$'}userQuery) { edges { node { __typename ...AutohostChannelFragment } } } }  fragment AutohostChannelFragment on User { id login displayName profileImageURL(width: 50) }
        """.trimIndent()

    override fun id(): String = "52616fc84bee628f3ffffae521f63e2ebed2868324fcff018f3dde05d2252437"

    override fun name(): String = "SearchForHostingListQuery"

    /**
     * Both searchUsers and its edges list are nullable, so a result with no matches can arrive as
     * null at either level or as an empty list.
     */
    data class Data(
        val searchUsers: SearchUsers?,
    ) : Query.Data

    data class SearchUsers(
        val edges: List<Edge>?,
    )

    /**
     * Edge holds only node because the document requests no cursor for each user.
     */
    data class Edge(
        val node: Node,
    )

    data class Node(
        val __typename: String,
        val autohostChannelFragment: AutohostChannelFragment,
    )

    companion object
}
