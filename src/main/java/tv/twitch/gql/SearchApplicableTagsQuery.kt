/*
 * Describes one GraphQL query that searches applicable tags by free text and caps the result
 * count. serializeVariables writes userQuery and limit as $userQuery and $limit, and adapter()
 * decodes the reply into Data holding a nullable list of tags. Each tag wraps a TagModelFragment.
 * Equality and hashing use both variables.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SearchApplicableTagsQuery_ResponseAdapter
import tv.twitch.gql.adapter.SearchApplicableTagsQuery_VariablesAdapter
import tv.twitch.gql.fragment.TagModelFragment
import tv.twitch.gql.selections.SearchApplicableTagsQuerySelections

class SearchApplicableTagsQuery(val userQuery: String, val limit: Int) : Query<SearchApplicableTagsQuery.Data> {
    /**
     * Delegates to the generated variables adapter, which writes both constructor properties as
     * query variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        SearchApplicableTagsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = SearchApplicableTagsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Query.type)
            .selections(SearchApplicableTagsQuerySelections.root)
            .build()

    /**
     * Only TagModelFragment is bundled, since it is the sole fragment this query spreads.
     */
    override fun document(): String = "query SearchApplicableTagsQuery(\$userQuery: String!, \$limit: Int!) { searchApplicableTags(userQuery: \$userQuery, limit: \$limit) { __typename ...TagModelFragment } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }"

    override fun name(): String = "SearchApplicableTagsQuery"

    override fun id(): String = "e648940a4f1318029a2cd520fbb546ae76f22423f2ebf5bed43441bac80bf492"

    /**
     * Queries are equal only when both the text and the limit match; the same text with another
     * limit is a different query.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchApplicableTagsQuery) return false
        return userQuery == other.userQuery &&
                limit == other.limit
    }

    /**
     * Combines the two fields as 31 times the text hash plus the limit. For example, a text hash
     * of 2 and a limit of 10 give 31 * 2 + 10 = 72, since an Int hashes to its own value.
     */
    override fun hashCode(): Int {
        var result = userQuery.hashCode()
        result = 31 * result + limit.hashCode()
        return result
    }

    override fun toString(): String = "SearchApplicableTagsQuery(userQuery=$userQuery, limit=$limit)"

    /**
     * The list is null when the server returns no result for the field. An empty list means the
     * search found no tags.
     */
    data class Data(val searchApplicableTags: List<SearchApplicableTag>?) : Query.Data

    data class SearchApplicableTag(
        val __typename: String,
        val tagModelFragment: TagModelFragment,
    )

    companion object
}
