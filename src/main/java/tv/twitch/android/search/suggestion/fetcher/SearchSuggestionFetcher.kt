/*
 * Requests suggestions for a typed query from the suggestion repository and passes them through
 * the base fetcher without caching.
 */
package tv.twitch.android.search.suggestion.fetcher

import io.reactivex.Maybe
import javax.inject.Inject
import tv.twitch.android.core.fetchers.BaseFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.search.api.SearchSuggestionRepository
import tv.twitch.android.shared.search.pub.model.SearchSuggestionModel
import tv.twitch.android.shared.search.pub.model.SuggestableContent

class SearchSuggestionFetcher @Inject constructor(refreshPolicy: RefreshPolicy,
                                                  private val searchSuggestionApi: SearchSuggestionRepository) :
    BaseFetcher<CharSequence, SearchSuggestionModel>(refreshPolicy) {
    fun getSearchResults(query: CharSequence,
                         requestId: String): Maybe<SuggestableContent.SearchSuggestionsResponseModel> {
        // The query is converted to a String for the repository call, but the original
        // CharSequence is what the fetcher uses as its key. The requestId goes only to the
        // repository.
        return fetchNoCache(query, searchSuggestionApi.getSearchSuggestions(query.toString(), requestId))
    }
}
