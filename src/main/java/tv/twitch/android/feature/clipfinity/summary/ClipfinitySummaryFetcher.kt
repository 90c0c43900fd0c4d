/*
 * Supplies Recommended clips through a cache that refreshes every two hours. If the refresh policy
 * does not call for a refresh and the cache for the feed type holds clips, the cached list is
 * returned. Otherwise the matching API is called, and on success the refresh time is updated and
 * that type's cache is replaced.
 */
package tv.twitch.android.feature.clipfinity.summary

import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.fetchers.BaseFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.FeedType
import tv.twitch.android.shared.api.pub.clipfinity.ClipfinityApi

class ClipfinitySummaryFetcher @Inject constructor(
    private val clipfinityApi: ClipfinityApi,
) : BaseFetcher<FeedType, ClipModel>(RefreshPolicy(REFRESH_RATE_MS)) {

    companion object {
        private val REFRESH_RATE_MS = TimeUnit.HOURS.toMillis(2)
    }

    /**
     * amount goes only to the API call; a cache hit returns the cached list whatever its size.
     */
    fun fetchForRecommended(amount: Int = 2) : Single<List<ClipModel>> {
        return fetchFeedForType(FeedType.Recommended, amount)
    }

    private fun fetchFeedForType(type: FeedType, amount: Int):
            Single<List<ClipModel>> {
        val cachedContent = getCachedShortVideosForType(type)
        // An empty cached list counts as a miss and forces a request.
        return if (!shouldRefresh() && cachedContent != null && cachedContent.isNotEmpty()) {
            Single.just(cachedContent)
        } else {
            // Any other feed type throws right away, before a Single exists.
            val apiCall = when (type) {
                FeedType.Recommended -> clipfinityApi::getVideosForRecommendedFlow
                FeedType.Following -> clipfinityApi::getVideosForFollowingFlow
                else -> throw IllegalArgumentException("$type is not a Clipfinity feed type")
            }

            val singleForRequest = apiCall(amount, null)
                .map { response -> response.clips }
                .doOnSuccess { response ->
                    updateLastRefreshTime()
                    // Clearing before adding replaces the cached list instead of appending to it.
                    clearCachedContent(type)
                    addCachedContent(type, response)
                }
            singleForRequest
        }
    }

    private fun getCachedShortVideosForType(
        type: FeedType
    ) = getCachedContent(type)
}
