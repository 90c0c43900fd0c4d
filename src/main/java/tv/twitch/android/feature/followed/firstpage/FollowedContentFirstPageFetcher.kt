package tv.twitch.android.feature.followed.firstpage

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.feature.followed.model.FollowingContentItemCollection
import tv.twitch.android.feature.followed.model.FollowingContentResponse
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.streams.StreamModelContainer.LiveStreamModel
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.TimerData
import tv.twitch.android.shared.api.pub.FollowedFirstPageContent
import tv.twitch.android.shared.api.pub.IFollowedContentFirstPageApi
import tv.twitch.android.util.async

/**
 * The first page of the following tab: followed categories and the first live streams, fetched in
 * one query. The main screen starts it early ([prefetch]) so the tab can show it as soon as it
 * opens ([observePrefetchContent]); later pages come from the games and streams fetchers, which
 * the first page seeds.
 */
@Singleton
class FollowedContentFirstPageFetcher @Inject constructor(
    private val firstPageApi: IFollowedContentFirstPageApi,
    private val gamesFetcher: FollowedGamesFetcher,
    private val streamsFetcher: FollowedStreamsFetcher,
    private val latencyTracker: LatencyTracker
) {
    /** The prefetched page, replayed to whoever observes it; null when none is pending. */
    private var prefetchSingle: Single<FollowedFirstPageContent>? = null
    private var prefetchDisposable: Disposable? = null
    private var isFirstPageLoaded = false
    private var isRefreshInFlight = false

    /**
     * Starts fetching the first page unless a prefetch is already pending.
     */
    fun prefetch() {
        if (prefetchSingle != null) {
            return
        }
        val single = firstPageQuery().cache()
        prefetchSingle = single
        // The subscription only starts the request; errors reach the observer of the prefetch.
        prefetchDisposable = single.subscribe({}, {})
    }

    fun shouldObservePrefetch(): Boolean = prefetchSingle != null

    /**
     * Emits the prefetched page once and seeds the fetchers with it; empty when there is none.
     * The prefetch is used up by this, so later calls fetch anew.
     */
    fun observePrefetchContent(): Maybe<FollowedFirstPageContent> {
        val single = prefetchSingle ?: return Maybe.empty()
        prefetchSingle = null
        return single
            .doOnSuccess { onFirstPageLoaded(it) }
            .toMaybe()
    }

    /**
     * Drops a pending prefetch and everything the first page seeded, so the next fetch starts
     * from the first page again.
     */
    fun onDestroyPrefetch() {
        prefetchDisposable?.dispose()
        prefetchDisposable = null
        prefetchSingle = null
        isFirstPageLoaded = false
        gamesFetcher.reset()
        streamsFetcher.reset()
    }

    /** False while a first-page refresh is on its way, so it is not asked for twice. */
    fun shouldAllowInitialContent(): Boolean = !isRefreshInFlight

    /** True until a first page has been loaded since the last reset. */
    fun isRefreshEligible(): Boolean = !isFirstPageLoaded && !isRefreshInFlight

    /**
     * Fetches the first page and gives it as the categories and live channels sections.
     */
    fun refresh(): Maybe<FollowingContentResponse> {
        return firstPageQuery()
            .doOnSubscribe { isRefreshInFlight = true }
            .doFinally { isRefreshInFlight = false }
            .doOnSuccess { onFirstPageLoaded(it) }
            .map { content ->
                FollowingContentResponse(
                    listOf(
                        FollowingContentItemCollection.Categories(content.games),
                        FollowingContentItemCollection.LiveChannels(content.streams)
                    )
                )
            }
            .toMaybe()
    }

    fun hasMoreGames(): Boolean = isFirstPageLoaded && gamesFetcher.hasMoreContent()

    fun hasMoreStreams(): Boolean = isFirstPageLoaded && streamsFetcher.hasMoreContent()

    fun fetchMoreGames(): Maybe<List<GameModel>> = gamesFetcher.fetchMore()

    fun fetchMoreStreams(): Maybe<List<LiveStreamModel>> = streamsFetcher.fetchMore()

    /**
     * The sections the first page has loaded so far, categories first; none before it loads.
     */
    fun getCachedContent(): List<FollowingContentItemCollection> {
        if (!isFirstPageLoaded) {
            return emptyList()
        }
        return listOf(
            FollowingContentItemCollection.Categories(gamesFetcher.getCachedContent()),
            FollowingContentItemCollection.LiveChannels(streamsFetcher.getCachedContent())
        )
    }

    private fun onFirstPageLoaded(content: FollowedFirstPageContent) {
        isFirstPageLoaded = true
        gamesFetcher.cachePrefetchGames(content)
        streamsFetcher.cachePrefetchStreams(content)
    }

    private fun firstPageQuery(): Single<FollowedFirstPageContent> {
        return firstPageApi.getFirstPage(FIRST_PAGE_GAMES_LIMIT, FIRST_PAGE_STREAMS_LIMIT)
            .doOnSubscribe { latencyTracker.startTracking(TRACKING_ID) }
            .doOnError { latencyTracker.cancelTracking(TRACKING_ID) }
            .doOnSuccess {
                val timerData = TimerData()
                timerData.put("result", it.streams.size.toString())
                latencyTracker.stopTracking(TRACKING_ID, timerData)
            }
            .async()
    }

    companion object {
        private const val TRACKING_ID = "followed_first_page_query"
        private const val FIRST_PAGE_GAMES_LIMIT = 10
        private const val FIRST_PAGE_STREAMS_LIMIT = 25
    }
}
