/*
 * Fetches the discovery tab's dynamic content sections for a request id and caches them under one
 * fixed key through the DynamicContentFetcher base. Each subscription to a query starts a latency
 * timer and logs a client recommendation request. On success the timer stops and records the
 * number of live streams; on error it is cancelled.
 */
package tv.twitch.android.feature.discovery

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.fetchers.DynamicContentFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.DynamicContentSection
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.TimerData
import tv.twitch.android.shared.api.pub.DynamicContentQueryResponse
import tv.twitch.android.shared.api.pub.IDiscoverApi

class DiscoveryContentFetcher @Inject constructor(
    refreshPolicy: RefreshPolicy,
    private val analyticsTracker: AnalyticsTracker,
    private val discoverApi: IDiscoverApi,
    private val latencyTracker: LatencyTracker
) : DynamicContentFetcher<DynamicContentQueryResponse, String, DynamicContentSection, String>(refreshPolicy) {

    override val cacheKey: String = "FeaturedContent"
    /**
     * Only the sections list reaches the cache; any other response fields are dropped.
     */
    override fun getTransformToCache(): (DynamicContentQueryResponse) -> List<DynamicContentSection> = { it.sections }

    override fun getQuerySingle(cacheKey: String?, arg: String): Single<DynamicContentQueryResponse> {
        return discoverApi.getDiscoveryTabContent(arg)
            .doOnSubscribe {
                latencyTracker.startTracking("discovery_tab_query")
                // The query argument is what the analytics event logs as request_id.
                trackClientRequest(arg)
            }
            .doOnError {
                latencyTracker.cancelTracking("discovery_tab_query")
            }
            .doOnSuccess { response ->
                latencyTracker.stopTracking("discovery_tab_query", TimerData().apply {
                    // Example: two sections holding 3 and 1 StreamModel items record the result
                    // "4".
                    put("result", countLiveStreams(response).toString())
                })
            }
            .doFinally {
                // doFinally runs after success, error or dispose, so once any query ends the
                // fetcher reports no more content.
                hasMoreContent = false
            }
    }

    private fun trackClientRequest(requestId: String) {
        val props = mapOf(
            "request_id" to requestId,
            "endpoint" to "recs_live",
            "section" to "discover"
        )
        analyticsTracker.trackEvent("rec_request_client", props)
    }

    private fun countLiveStreams(response: DynamicContentQueryResponse): Int {
        // Items whose item is not a StreamModel add nothing, and an empty sections list gives 0.
        return response.sections.sumOf { it.items.count { it.item is StreamModel } }
    }
}
