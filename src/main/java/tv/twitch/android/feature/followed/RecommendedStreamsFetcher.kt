/*
 * Loads recommended streams for the following page, wraps each one with recommendation tracking
 * data, and caches the list under a single fixed key. getQuerySingle makes at most one request per
 * fetcher: signed-out users get an empty list at once, and signed-in requests clear hasMoreContent
 * when they finish, so no further pages are requested. A latency timer wraps the request.
 * removeFromCache then edits the cached list in place.
 */
package tv.twitch.android.feature.followed

import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.core.fetchers.NoParamDynamicContentFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.streams.StreamModelContainer.RecommendationStreamModel
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.TimerData
import tv.twitch.android.shared.api.pub.IStreamApi
import tv.twitch.android.shared.api.pub.RecommendedStreamsLocation

class RecommendedStreamsFetcher @Inject constructor(
    private val streamApi: IStreamApi,
    refreshPolicy: RefreshPolicy,
    private val recommendationTrackingParser: RecommendationTrackingParser,
    private val twitchAccountManager: TwitchAccountManager,
    private val latencyTracker: LatencyTracker
) : NoParamDynamicContentFetcher<List<RecommendationStreamModel>, FollowType, RecommendationStreamModel>(refreshPolicy) {

    override fun getQuerySingle(cursor: String?): Single<List<RecommendationStreamModel>> {
        // Signed-out users get no request at all, and paging is marked finished, so callers see an
        // empty result with nothing more to load.
        return if (!twitchAccountManager.isLoggedIn) {
            hasMoreContent = false
            Single.just(listOf<RecommendationStreamModel>())
        } else streamApi.getRecommendedStreams(FOLLOWING_RECOMMENDATIONS_CHANNEL_TO_QUERY, RecommendedStreamsLocation.FOLLOWING_PAGE)
                .doFinally {
                    // when the query is complete, no more data exists for this fetcher
                    hasMoreContent = false
                }
                .map<List<RecommendationStreamModel>> { streamModelContainerList ->
                    val recList = mutableListOf<RecommendationStreamModel>()
                    for (i in streamModelContainerList.indices) {
                        val streamModelContainer = streamModelContainerList[i]
                        // Containers without a modelTrackingId are dropped, so the result can be
                        // shorter than the response. For example, if 5 containers come back and
                        // those at indices 1 and 3 lack the id, 3 models remain, built with
                        // positions 0, 2 and 4.
                        val modelTrackingId = streamModelContainer.trackingInfo?.modelTrackingId
                        val recStreamModel = modelTrackingId?.let {
                            // A random UUID stands in when the item id is absent, so every kept
                            // model still gets an item tracking id.
                            val itemTrackingId =
                                streamModelContainer.trackingInfo?.itemTrackingId ?: UUID.randomUUID().toString()
                            val trackingInfo = recommendationTrackingParser.generateTrackingInfoForRecStream(
                                streamModelContainer, i, itemTrackingId, modelTrackingId
                            )
                            return@let RecommendationStreamModel(streamModelContainer, trackingInfo)
                        }
                        recStreamModel?.let { recList.add(it) }
                    }
                    recList
                }
                .doOnSubscribe {
                    // The timer starts on subscribe. It is cancelled on error, or stopped on
                    // success with the item count, for example "3".
                    latencyTracker.startTracking("recommended_streams_query")
                }
                .doOnError {
                    latencyTracker.cancelTracking("recommended_streams_query")
                }
                .doOnSuccess { recommendationStreamListModel ->
                    val timerData = TimerData().apply {
                        put("result", recommendationStreamListModel.size.toString())
                    }
                    latencyTracker.stopTracking("recommended_streams_query", timerData)
                }
    }

    /**
     * Identity transform, so the cache holds exactly the list that was emitted.
     */
    override fun getTransformToCache(): (List<RecommendationStreamModel>) -> List<RecommendationStreamModel> = {
        it
    }

    override val cacheKey = FollowType.RECOMMENDED_CHANNEL

    /**
     * itemIndex must be a valid index into the cached list, because removeAt throws
     * IndexOutOfBoundsException otherwise.
     */
    fun removeFromCache(itemIndex: Int) {
        transformCachedContent(cacheKey) { cachedRecommendations ->
            cachedRecommendations.removeAt(itemIndex)
        }
    }

    companion object {
        private const val FOLLOWING_RECOMMENDATIONS_CHANNEL_TO_QUERY = 5
    }
}
