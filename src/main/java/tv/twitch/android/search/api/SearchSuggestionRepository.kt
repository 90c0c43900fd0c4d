/*
 * Wraps the search-suggestion API with tracking and logging and otherwise returns its Single as
 * is. For a typed query, subscribing records the request id as the past suggestion id and sends a
 * tracking event, so nothing is recorded until a subscriber appears. Cold-start suggestions are
 * requested with language parameters taken from the user's locale, and both calls log success and
 * failure.
 */
package tv.twitch.android.search.api

import io.reactivex.Single
import tv.twitch.android.core.device.locale.LocaleUtil
import tv.twitch.android.shared.search.SearchSessionIdProvider
import tv.twitch.android.shared.search.SearchTracker
import tv.twitch.android.shared.search.pub.SearchSuggestionApi
import tv.twitch.android.shared.search.pub.model.SearchSuggestionModel
import tv.twitch.android.shared.search.pub.model.SuggestableContent
import tv.twitch.android.shared.tags.LanguageTagManager
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import javax.inject.Inject

class SearchSuggestionRepository @Inject constructor(
    private val searchSuggestionApi: SearchSuggestionApi,
    private val searchTracker: SearchTracker,
    private val searchSessionIdProvider: SearchSessionIdProvider,
    private val localeUtil: LocaleUtil
) {
    fun getSearchSuggestions(
        currentQuery: String,
        requestId: String
    ): Single<SuggestableContent.SearchSuggestionsResponseModel> {
        return searchSuggestionApi.getSearchSuggestions(
            currentQuery,
            requestId
        ).doOnSubscribe {
            // Stored before tracking so a later query submit can report which suggestion request
            // came before it; this runs on every subscribe, so resubscribing repeats both the
            // write and the tracking call.
            searchSessionIdProvider.pastSearchSuggestionId = requestId
            val currentSearchSessionId = searchSessionIdProvider.currentSearchSessionId
            searchTracker.trackSearchSuggestionRequest(requestId, currentSearchSessionId, currentQuery)
        }.doOnSuccess {
            Logger.d(
                LogTag.SEARCH_SUGGESTION_API,
                "Success on getSearchSuggestions for currentQuery: $currentQuery"
            )
        }.doOnError {
            Logger.e(
                LogTag.SEARCH_SUGGESTION_API,
                "Error on getSearchSuggestions for currentQuery: $currentQuery"
            )
        }
    }

    fun getColdStartSuggestions(requestId: String): Single<List<SearchSuggestionModel>> {
        val apiProtocolLocale = localeUtil.apiLanguageCodeFromLocale
        // If the map has no entry for the user's language code this is null, and an empty string
        // is sent in its place.
        val langTagId = LanguageTagManager.langToTagIdMap[localeUtil.getUserLanguageCode()]
        return searchSuggestionApi.getColdStartSuggestions(
            requestId,
            apiProtocolLocale,
            langTagId.orEmpty()
        ).doOnSuccess {
            Logger.d(LogTag.SEARCH_SUGGESTION_API, "Success on getColdStartSuggestions")
        }.doOnError {
            Logger.e(LogTag.SEARCH_SUGGESTION_API, "Error on getColdStartSuggestions")
        }
    }
}
