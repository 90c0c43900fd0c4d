/*
 * Fetches search suggestions over GraphQL and hands each raw response to SearchSuggestionParser,
 * which builds the models that callers receive as a Single. Cold-start suggestions are keyed by
 * the device's default locale. Typed suggestions are keyed by the current search session id, which
 * is sent as the request id and also passed to the parser along with the typed text. A typed
 * request whose parser result is null fails the Single instead of emitting.
 */
package tv.twitch.android.api

import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject
import tv.twitch.android.api.parsers.SearchSuggestionParser
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.search.pub.SearchSuggestionApi
import tv.twitch.android.shared.search.pub.model.SearchSuggestionModel
import tv.twitch.android.shared.search.pub.model.SuggestableContent
import tv.twitch.gql.ColdStartSearchSuggestionsQuery
import tv.twitch.gql.SearchSuggestionsQuery

class SearchSuggestionApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val searchSuggestionParser: SearchSuggestionParser
) : SearchSuggestionApi {

    /**
     * Suggestions shown before anything is typed: top games in the device's locale, each with a
     * channel streaming in the device's language.
     */
    override fun getColdStartSuggestions(
        requestUUID: String,
        currentSearchSessionId: String,
        pastSearchSuggestionId: String
    ): Single<List<SearchSuggestionModel>> {
        // The locale is read on every call, so a change of device locale shows up on the next
        // request; the tag (e.g. "en-US") goes as locale and the bare language (e.g. "en") as
        // languageTagID.
        val locale = Locale.getDefault()
        return graphQlService.singleForQuery(
            ColdStartSearchSuggestionsQuery(locale = locale.toLanguageTag(), languageTagID = locale.language),
            { data -> searchSuggestionParser.createColdStartSuggestionResponseModel(data, requestUUID) }
        )
    }

    /**
     * Suggestions for what has been typed so far. Fails when the server sends no suggestions.
     */
    override fun getSearchSuggestions(
        query: String,
        currentSearchSessionId: String
    ): Single<SuggestableContent.SearchSuggestionsResponseModel> =
        graphQlService.singleForQuery(
            SearchSuggestionsQuery(queryFragment = query, requestId = currentSearchSessionId),
            { data ->
                searchSuggestionParser.createSearchSuggestionsResponseModel(data, currentSearchSessionId, query)
                    ?: throw IllegalStateException("No search suggestions for $query")
            },
            networkFirst = true
        )
}
