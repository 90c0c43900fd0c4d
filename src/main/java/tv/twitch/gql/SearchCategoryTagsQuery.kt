/*
 * Describes a GraphQL lookup of tags whose names match user text, capped by a limit the caller
 * chooses. Apollo writes userQuery and limit through the variables adapter and sends the
 * document() text. adapter() parses the reply into Data, which holds a nullable list of
 * SearchCategoryTag, each with its __typename and its tag fields in TagModelFragment.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SearchCategoryTagsQuery_ResponseAdapter
import tv.twitch.gql.adapter.SearchCategoryTagsQuery_VariablesAdapter
import tv.twitch.gql.fragment.TagModelFragment
import tv.twitch.gql.selections.SearchCategoryTagsQuerySelections

/**
 * The document declares both variables required (String! and Int!), so neither is Optional and
 * every request sends both values.
 */
data class SearchCategoryTagsQuery(
    val userQuery: String,
    val limit: Int,
) : Query<SearchCategoryTagsQuery.Data> {
    override fun adapter(): Adapter<Data> = SearchCategoryTagsQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        SearchCategoryTagsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Query.type)
            .selections(selections = SearchCategoryTagsQuerySelections.root)
            .build()

    /**
     * The result count comes from limit instead of a fixed number, and there is no cursor
     * argument, so the results are not paged.
     */
    override fun document(): String =
        """
        query SearchCategoryTagsQuery(${'$'}userQuery: String!, ${'$'}limit: Int!) { searchCategoryTags(userQuery: ${'$'}userQuery, limit: ${'$'}limit) { __typename ...TagModelFragment } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }
        """.trimIndent()

    override fun id(): String = "48fb633d2bcbd68b24f7e70d87fa1213da9ff7cbedc520da69a39589e5b5d2f9"

    override fun name(): String = "SearchCategoryTagsQuery"

    /**
     * searchCategoryTags can be null as well as empty, so readers must handle both cases.
     */
    data class Data(
        val searchCategoryTags: List<SearchCategoryTag>?,
    ) : Query.Data

    data class SearchCategoryTag(
        val __typename: String,
        val tagModelFragment: TagModelFragment,
    )

    companion object
}
