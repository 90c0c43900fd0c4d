/*
 * Describes one Apollo GraphQL query that fetches search suggestions for a typed text fragment and
 * maps the reply into the nested data classes below. Apollo calls serializeVariables to write the
 * two constructor values, sends id, name and document, then parses the response JSON with the
 * adapter returned by adapter(). rootField exposes the generated selection tree for the same
 * response shape.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SearchSuggestionsQuery_ResponseAdapter
import tv.twitch.gql.adapter.SearchSuggestionsQuery_VariablesAdapter
import tv.twitch.gql.fragment.ChannelModelFragment
import tv.twitch.gql.fragment.GameModelFragment
import tv.twitch.gql.selections.SearchSuggestionsQuerySelections

/**
 * Both properties are required non-null variables: queryFragment fills $queryFragment (String!)
 * and requestId fills $requestId (ID!), which the document passes on as the requestID argument.
 */
data class SearchSuggestionsQuery(
    val queryFragment: String,
    val requestId: String
) : Query<SearchSuggestionsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The variables adapter reads this instance's properties, so the JSON keys it writes must
     * match the variable names declared in OPERATION_DOCUMENT.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SearchSuggestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter so it reads and writes a JSON object rather than a
     * bare value.
     */
    override fun adapter(): Adapter<Data> = SearchSuggestionsQuery_ResponseAdapter.Data.obj()

    /**
     * The root is a field named "data" of the schema Query type whose children come from the
     * generated selections, mirroring the document text.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Query.type
    ).selections(SearchSuggestionsQuerySelections.root
    ).build()

    data class Data(
        val searchSuggestions: SearchSuggestions?
    ) : Query.Data

    data class SearchSuggestions(
        val edges: List<Edge>?,
        val tracking: Tracking?
    )

    data class Tracking(
        val modelTrackingID: String,
        val responseID: String
    )

    data class Edge(
        val node: Node
    )

    data class Node(
        val content: Content?,
        val matchingCharacters: MatchingCharacters?,
        val id: String,
        val text: String
    )

    /**
     * __typename picks which inline fragment applies: a SearchSuggestionChannel fills
     * onSearchSuggestionChannel, a SearchSuggestionCategory fills onSearchSuggestionCategory, and
     * any other type leaves both null.
     */
    data class Content(
        val __typename: String,
        val onSearchSuggestionChannel: OnSearchSuggestionChannel?,
        val onSearchSuggestionCategory: OnSearchSuggestionCategory?
    )

    data class OnSearchSuggestionChannel(
        val id: String,
        val user: User?
    )

    /**
     * channelModelFragment is non-null because its fields are parsed from this same User object,
     * alongside stream.
     */
    data class User(
        val __typename: String,
        val stream: Stream?,
        val channelModelFragment: ChannelModelFragment
    )

    data class Stream(
        val id: String
    )

    data class OnSearchSuggestionCategory(
        val id: String,
        val boxArtURL: String,
        val game: Game?
    )

    data class Game(
        val __typename: String,
        val gameModelFragment: GameModelFragment
    )

    data class MatchingCharacters(
        val start: Int,
        val end: Int
    )

    companion object {
        const val OPERATION_ID: String = "98b16d152729d81d10a39e36887c4ee3743c5a85e824cf5a4e7cbe20edbd584a"

        /**
         * The query is followed by every fragment it uses, directly or through other fragments,
         * such as TagModelFragment via GameModelFragment; the response adapter expects exactly
         * these fields.
         */
        val OPERATION_DOCUMENT: String =
            "query SearchSuggestionsQuery(\$queryFragment: String!, \$requestId: ID!) { searchSuggestions(queryFragment: \$queryFragment, requestID: \$requestId) { edges { node { content { __typename ... on SearchSuggestionChannel { id user { __typename ...ChannelModelFragment stream { id } } } ... on SearchSuggestionCategory { id boxArtURL(width: 285, height: 380) game { __typename ...GameModelFragment } } } matchingCharacters { start end } id text } } tracking { modelTrackingID responseID } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }"

        const val OPERATION_NAME: String = "SearchSuggestionsQuery"
    }
}
