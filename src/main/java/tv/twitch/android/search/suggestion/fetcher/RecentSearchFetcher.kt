/*
 * Turns the locally stored recent search strings into suggested-query models, each tagged as
 * history. When the cold start experiment is on, it pairs them with cold start suggestions from
 * the repository, requested through the base fetcher under one fixed key. Deleting a past query
 * goes straight to the recent search manager and changes only local history.
 */
package tv.twitch.android.search.suggestion.fetcher

import io.reactivex.Maybe
import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.core.fetchers.BaseFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.search.api.SearchSuggestionRepository
import tv.twitch.android.shared.preferences.RecentSearchManager
import tv.twitch.android.shared.search.pub.model.QueryType
import tv.twitch.android.shared.search.pub.model.SearchSuggestionContentModel
import tv.twitch.android.shared.search.pub.model.SearchSuggestionModel
import tv.twitch.android.shared.search.pub.model.SuggestableContent
import tv.twitch.android.shared.search.pub.model.SuggestionTrackingInfo
import tv.twitch.android.shared.search.pub.model.SuggestionTrackingType

class RecentSearchFetcher @Inject constructor(
    refreshPolicy: RefreshPolicy,
    private val recentSearchManager: RecentSearchManager,
    private val searchSuggestionApi: SearchSuggestionRepository,
    private val experimentHelper: ExperimentHelper,
) : BaseFetcher<String, SearchSuggestionModel>(refreshPolicy) {

    /**
     * Retrieve a Maybe of the past queries stored locally, each tracked as a history suggestion,
     * together with the cold start suggestions when the cold start experiment is on.
     */
    fun getSearchResults(requestId: String): Maybe<SuggestableContent.SearchSuggestionPastQueries> {
        // Each stored text becomes a SuggestedQuery whose tracking info is marked History, with
        // the text itself passed in two fields. A new random UUID is drawn for each entry on every
        // call, so the same text gets a different id on each call.
        val suggestions = recentSearchManager.recentSearches.map { text ->
            SearchSuggestionContentModel.SuggestedQuery(
                text,
                SuggestionTrackingInfo(
                    null,
                    UUID.randomUUID().toString(),
                    null,
                    null,
                    SuggestionTrackingType.History,
                    requestId,
                    true,
                    QueryType.History,
                    text,
                    text,
                    null,
                    null
                )
            )
        }

        return if (experimentHelper.isInOnGroupForBinaryExperiment(Experiment.MGST_COLD_START_SEARCH)) {
            // The past-queries list is built eagerly above and captured by the map lambda.
            // Whatever the repository returns is always paired with that same list.
            val searchSuggestionsSingle = searchSuggestionApi.getColdStartSuggestions(requestId)
                .map {
                    SuggestableContent.SearchSuggestionPastQueries(suggestions, it)
                }
            // The key passed here is the shared constant, not requestId, so every call reaches the
            // base fetcher under the same key.
            fetchNoCache(QUERY_HISTORY_KEY, searchSuggestionsSingle)
        } else {
            // if experiment is off, then there is no cold start search
            Maybe.just(SuggestableContent.SearchSuggestionPastQueries(suggestions, emptyList()))
        }
    }

    /**
     * Only the manager's stored history changes, and the next getSearchResults call rebuilds its
     * list from it.
     */
    fun deletePastQueryFromHistory(query: String) {
        recentSearchManager.deleteRecentSearch(query)
    }

    companion object {
        private const val QUERY_HISTORY_KEY = "RecentSearchFetcherKey"
    }
}
