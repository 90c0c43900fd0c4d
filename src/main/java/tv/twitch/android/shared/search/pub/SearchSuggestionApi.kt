/*
 * Fetches search suggestions: cold-start ones, which need a request UUID plus current and past
 * session IDs, and ones for a typed query.
 */
package tv.twitch.android.shared.search.pub

import io.reactivex.Single
import tv.twitch.android.shared.search.pub.model.SearchSuggestionModel
import tv.twitch.android.shared.search.pub.model.SuggestableContent

interface SearchSuggestionApi {
    fun getColdStartSuggestions(requestUUID: String, currentSearchSessionId: String, pastSearchSuggestionId: String): Single<List<SearchSuggestionModel>>
    fun getSearchSuggestions(query: String, currentSearchSessionId: String): Single<SuggestableContent.SearchSuggestionsResponseModel>
}
