/*
 * Fetches pages of followed live channels from the stream API, 25 at a time, and turns each
 * response into LiveStreamModel entries cached under the LIVE_VIDEO key. Each successful query
 * stores the next cursor and the has-next-page flag in the inherited cursor and hasMoreContent
 * fields. A latency timer starts on subscription and is cancelled on error or stopped on success.
 * cachePrefetchStreams can seed the cache and paging state from prefetched first-page content.
 */
package tv.twitch.android.feature.followed.firstpage

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.fetchers.NoParamDynamicContentFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.feature.followed.FollowType
import tv.twitch.android.models.streams.StreamModelContainer.LiveStreamModel
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.TimerData
import tv.twitch.android.shared.api.pub.FollowedFirstPageContent
import tv.twitch.android.shared.api.pub.IStreamApi
import tv.twitch.android.shared.api.pub.PaginatedStreamResponse

class FollowedStreamsFetcher @Inject constructor(
    private val mStreamApi: IStreamApi,
    private val latencyTracker: LatencyTracker ) : NoParamDynamicContentFetcher<PaginatedStreamResponse, FollowType, LiveStreamModel> (
    refreshPolicy = RefreshPolicy.createDefault()) {
    companion object {
        private const val followedLiveChannelsTrackingId = "followed_live_channels_query"
    }

    override fun getQuerySingle(cursor: String?): Single<PaginatedStreamResponse> {
        return mStreamApi.getFollowedLiveChannelsSingle(
                limit = 25,
                cursor = cursor)
                .doOnSuccess { response ->
                    this.cursor = response.cursor
                    hasMoreContent = response.hasNextPage
                }
                .doOnSubscribe { latencyTracker.startTracking(followedLiveChannelsTrackingId) }
                .doOnError {
                    latencyTracker.cancelTracking(followedLiveChannelsTrackingId)
                    // After a failed query, hasMoreContent is set to false, so the fetcher reports
                    // no further pages.
                    hasMoreContent = false
                }
                .doOnSuccess {
                    val timerData = TimerData()
                    // Records the page's stream count as the "result" value; for example, a full
                    // page records "25".
                    timerData.put("result", it.streams.size.toString())
                    latencyTracker.stopTracking(followedLiveChannelsTrackingId, timerData)
                }
    }

    override fun getTransformToCache(): (PaginatedStreamResponse) -> List<LiveStreamModel> {
        return { streamModels -> streamModels.streams.map { LiveStreamModel(it) } }
    }

    override val cacheKey: FollowType get() {
        return FollowType.LIVE_VIDEO
    }

    fun cachePrefetchStreams(firstPageContent: FollowedFirstPageContent) {
        // Seeding only when the cache is empty keeps prefetched streams from duplicating or
        // overwriting pages that are already loaded.
        if (getCachedContent().isEmpty()) {
            addCachedContent(firstPageContent.streams)
            hasMoreContent = firstPageContent.hasMoreStreams
            cursor = firstPageContent.streamsCursor
        }
    }
}
