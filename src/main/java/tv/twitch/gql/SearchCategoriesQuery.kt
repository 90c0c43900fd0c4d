/*
 * Describes a GraphQL search for game categories that match a text query, with 25 results per
 * page. Apollo writes query and cursor through the generated variables adapter and sends the
 * document() text. adapter() then parses the reply into Data, SearchCategories, Edge and Node, and
 * each node's game fields are held in GameModelFragment. To page through results, pass an edge
 * cursor back as cursor while pageInfo.hasNextPage is true.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SearchCategoriesQuery_ResponseAdapter
import tv.twitch.gql.adapter.SearchCategoriesQuery_VariablesAdapter
import tv.twitch.gql.fragment.GameModelFragment
import tv.twitch.gql.selections.SearchCategoriesQuerySelections

/**
 * With cursor as Optional.Absent the variable is left out, so the search starts at the first
 * result; with Present(edgeCursor) it resumes after that edge.
 */
data class SearchCategoriesQuery(
    val query: String,
    val cursor: Optional<String?>,
) : Query<SearchCategoriesQuery.Data> {
    override fun adapter(): Adapter<Data> = SearchCategoriesQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        SearchCategoriesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Query.type)
            .selections(selections = SearchCategoriesQuerySelections.root)
            .build()

    /**
     * The page size of 25 is fixed in this text, not passed as a variable. gameTags is an alias of
     * tags and is limited to 5 content tags, and the appended fragments must match what
     * GameModelFragment reads.
     */
    override fun document(): String =
        """
        query SearchCategories(${'$'}query: String!, ${'$'}cursor: Cursor) { searchCategories(query: ${'$'}query, first: 25, after: ${'$'}cursor) { edges { cursor node { __typename ...GameModelFragment } } pageInfo { hasNextPage } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }
        """.trimIndent()

    /**
     * This identifier is paired with the document text, so any edit to document() needs a matching
     * new value.
     */
    override fun id(): String = "e69cb30c36751a9090a8bd3dd926ee7116c5f65bb8c4eca474bd7d518187613d"

    override fun name(): String = "SearchCategories"

    data class Data(
        val searchCategories: SearchCategories?,
    ) : Query.Data

    data class SearchCategories(
        val edges: List<Edge>?,
        val pageInfo: PageInfo,
    )

    /**
     * The cursor marks this single result; the last edge's cursor is what the next request passes
     * to continue.
     */
    data class Edge(
        val cursor: String,
        val node: Node,
    )

    data class Node(
        val __typename: String,
        val gameModelFragment: GameModelFragment,
    )

    /**
     * When false, there is no later page to request.
     */
    data class PageInfo(
        val hasNextPage: Boolean,
    )

    companion object
}
