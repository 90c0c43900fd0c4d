/*
 * Runs sectioned aggregate searches and links each request to the one before it. Each call to
 * search makes a fresh UUID request id, passes the stored previous id as the past request id, and
 * on subscribe sends a query-submit event when a source bundle is given. When the Single ends by
 * success, error or disposal, the new id replaces the stored one. That field is shared state
 * between calls, so its value depends on the order in which searches finish.
 */
package tv.twitch.android.search.api

import io.reactivex.Single
import tv.twitch.android.shared.search.SearchSessionIdProvider
import tv.twitch.android.shared.search.SearchTracker
import tv.twitch.android.shared.search.pub.SearchApi
import tv.twitch.android.shared.search.pub.model.AggregateSearchResponseModel
import tv.twitch.android.shared.search.pub.model.QueryType
import tv.twitch.android.shared.search.pub.model.SearchTarget
import tv.twitch.android.shared.search.pub.model.SectionType
import tv.twitch.android.shared.search.pub.model.SuggestionTrackingInfo
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import java.util.UUID
import javax.inject.Inject

class SectionedSearchApi @Inject constructor(
    private val searchTracker: SearchTracker,
    private val searchApi: SearchApi,
    private val searchSessionIdProvider: SearchSessionIdProvider
) {
    /**
     * Null until the first search finishes, so the first request sends no past request id.
     */
    private var currentRequestId: String? = null

    fun search(
        currentQuery: String,
        sectionType: SectionType,
        cursor: String?,
        first: Int,
        sourceSearchQuerySubmitBundle: SourceSearchQuerySubmitBundle?
    ): Single<AggregateSearchResponseModel> {
        // Made when search is called, not on subscribe, so subscribing twice to the returned
        // Single reuses this id.
        val newRequestId = UUID.randomUUID().toString()
        // The past request id argument is read here, when search is called, not when the request
        // actually runs.
        return searchApi.searchForAggregate(
            currentQuery,
            cursor,
            searchTargetForSectionType(sectionType),
            first,
            newRequestId,
            currentRequestId
        ).doOnSubscribe {
            // Reads currentRequestId again at subscribe time; it matches the value passed to the
            // API unless another search finished in between.
            trackSearchQuerySubmit(newRequestId, sourceSearchQuerySubmitBundle, currentQuery)
        }.doOnSuccess {
            Logger.d(
                LogTag.SECTIONED_SEARCH_API,
                "Success on searchFor for currentQuery: $currentQuery, with results $it"
            )
        }.doOnError {
            Logger.e(
                LogTag.SECTIONED_SEARCH_API,
                "Failure on searchFor for currentQuery: $currentQuery, with error $it"
            )
        }.doFinally {
            // This request becomes the past request id of the next search
            currentRequestId = newRequestId
        }
    }

    /**
     * Maps each section onto the search target of the same name; the when has no else branch, so a
     * new SectionType must be handled here.
     */
    private fun searchTargetForSectionType(type: SectionType): SearchTarget {
        return when (type) {
            SectionType.Top -> SearchTarget.Top
            SectionType.Channel -> SearchTarget.Channel
            SectionType.Category -> SearchTarget.Category
            SectionType.Video -> SearchTarget.Video
        }
    }

    private fun trackSearchQuerySubmit(
        newRequestId: String,
        sourceSearchQuerySubmitBundle: SourceSearchQuerySubmitBundle?,
        currentQuery: String
    ) {
        // Without a bundle no query-submit event is sent.
        sourceSearchQuerySubmitBundle?.also { bundle ->
            val suggestionTrackingInfo = bundle.suggestionTrackingInfo
            // When there is no tracking info or no tracking id, a random UUID is sent instead, so
            // each such submit gets its own tracking id.
            searchTracker.trackSearchQuerySubmit(
                bundle.suggestionTrackingInfo?.suggestionTrackingId ?: UUID.randomUUID().toString(),
                bundle.suggestionPosition,
                suggestionTrackingInfo?.suggestionType,
                bundle.explicitAcceptance,
                bundle.implicitAcceptance,
                bundle.queryType,
                newRequestId,
                currentRequestId,
                currentQuery,
                suggestionTrackingInfo?.suggestedText,
                suggestionTrackingInfo?.suggestedChannelId,
                suggestionTrackingInfo?.suggestedCategoryId,
                searchSessionIdProvider.pastSearchSuggestionId,
                searchSessionIdProvider.currentSearchSessionId
            )
        }
    }

    /**
     * Describes how a submitted query came from the suggestion list; it is only used for tracking
     * and is never passed to the search API.
     */
    data class SourceSearchQuerySubmitBundle(
        val suggestionTrackingInfo: SuggestionTrackingInfo?,
        val suggestionPosition: Int?,
        val explicitAcceptance: Boolean,
        val implicitAcceptance: Boolean,
        val queryType: QueryType
    )
}
