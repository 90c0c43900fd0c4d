/*
 * Builds the sectioned following feed by merging several independent fetchers into
 * FollowingContentResponse pages. A screen can show getCachedContent at once, then calls
 * fetchInitialData, which either resets every fetcher and the refresh policy or reuses a running
 * first-page prefetch. After that, each fetchMore call picks the first source in a fixed priority
 * that still has content and returns only that one section. All paging state lives in the child
 * fetchers and refreshPolicy, so resets must happen before paging restarts. onDestroy stops any
 * prefetch.
 */
package tv.twitch.android.feature.followed

import io.reactivex.Maybe
import javax.inject.Inject
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.feature.followed.firstpage.FollowedContentFirstPageFetcher
import tv.twitch.android.feature.followed.model.FollowingContentItemCollection
import tv.twitch.android.feature.followed.model.FollowingContentResponse
import tv.twitch.android.shared.follow.button.FollowsManager
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

class FollowedContentFetcher @Inject constructor(
    private val firstPageFetcher: FollowedContentFirstPageFetcher,
    private val followedChannelsFetcher: FollowedChannelsFetcher,
    private val recommendedStreamsFetcher: RecommendedStreamsFetcher,
    private val resumeWatchingVideosFetcher: ResumeWatchingVideosFetcher,
    private val refreshPolicy: RefreshPolicy,
    private val followsManager: FollowsManager) {

    /**
     * Cached sections come in a fixed order: resume watching, recommended live, offline channels,
     * then whatever collections the first-page fetcher has cached.
     */
    fun getCachedContent(): FollowingContentResponse {
        val cachedContent = mutableListOf<FollowingContentItemCollection>()
        cachedContent.addAll(
            listOf(
            FollowingContentItemCollection
                .ResumeWatching(resumeWatchingVideosFetcher.getCachedContent()),
            FollowingContentItemCollection
                .RecommendedLiveChannels(recommendedStreamsFetcher.getCachedContent()),
            FollowingContentItemCollection.OfflineChannels(
                    followedChannelsFetcher.getCachedContent())
            )
        )
        cachedContent.addAll(firstPageFetcher.getCachedContent())
        return FollowingContentResponse(cachedContent)
    }

    /**
     * A forced refresh, or having no prefetch to observe, resets all paging state and records the
     * refresh time before fetching. Otherwise the already running prefetch is reused, and the
     * other fetchers keep their state.
     */
    fun fetchInitialData(forceRefresh: Boolean): Maybe<FollowingContentResponse> {
        if (forceRefresh || !firstPageFetcher.shouldObservePrefetch()) {
            refreshPolicy.reset()
            refreshPolicy.updateLastRefreshTime()
            resumeWatchingVideosFetcher.reset()
            followedChannelsFetcher.reset()
            recommendedStreamsFetcher.reset()
            firstPageFetcher.onDestroyPrefetch()
            return fetchMore()
        } else {
            return observePrefetchContent()
        }
    }

    /**
     * True when the first page allows initial content and the policy says a refresh is due. It is
     * also true, whatever the policy says, when the follow state changed after the last refresh: a
     * change at time 200 against a refresh at 100 forces a fetch.
     */
    fun shouldFetchInitial(): Boolean {
        return (firstPageFetcher.shouldAllowInitialContent()
                && refreshPolicy.shouldRefresh())
                || followsManager.lastFollowedChannelStateChangedTime > refreshPolicy.getLastRefreshTime()
    }

    /**
     * Games count here, but fetchMore never pages games; those load only through fetchMoreGames.
     */
    fun hasMoreToFetch(): Boolean {
        return firstPageFetcher.hasMoreGames() || firstPageFetcher.hasMoreStreams()
                || recommendedStreamsFetcher.hasMoreContent()
                || resumeWatchingVideosFetcher.hasMoreContent() || followedChannelsFetcher.hasMoreChannels()
    }

    /**
     * Branches run in priority order: prefetch, first page, more live streams, recommended, resume
     * watching, offline channels. Each call returns one section only, so with live streams used up
     * but recommendations left, the next call returns recommended channels. Maybe.empty signals
     * that every source is exhausted.
     */
    fun fetchMore(): Maybe<FollowingContentResponse> {
        Logger.d(LogTag.UI_TEST_DEBUG, "Following fetch more called")
        return when {
            firstPageFetcher.shouldObservePrefetch() -> {
                Logger.d(LogTag.UI_TEST_DEBUG, "Following observe prefetch content")
                observePrefetchContent()
            }
            firstPageFetcher.isRefreshEligible() -> {
                Logger.d(LogTag.UI_TEST_DEBUG, "Following fetch first page content")
                firstPageFetcher.refresh()
            }
            firstPageFetcher.hasMoreStreams() -> {
                Logger.d(LogTag.UI_TEST_DEBUG, "Following fetch live streams")
                fetchLiveChannels()
            }
            recommendedStreamsFetcher.hasMoreContent() -> {
                Logger.d(LogTag.UI_TEST_DEBUG, "Following fetch recommended streams")
                fetchRecommendedLiveStreams()
            }
            resumeWatchingVideosFetcher.hasMoreContent() -> {
                Logger.d(LogTag.UI_TEST_DEBUG, "Following fetch resume watching vods")
                fetchResumeWatching()
            }
            followedChannelsFetcher.hasMoreChannels() -> {
                Logger.d(LogTag.UI_TEST_DEBUG, "Following fetch offline channels")
                fetchOfflineChannels()
            }
            else -> Maybe.empty()
        }
    }

    /**
     * The position is passed as-is, so it must index the recommended fetcher's own cache and not
     * the combined feed.
     */
    fun removeRecommendationFromCache(itemPosition: Int) {
        recommendedStreamsFetcher.removeFromCache(itemPosition)
    }

    /**
     * Wraps the next games page as a single Categories section, separate from the fetchMore
     * priority chain.
     */
    fun fetchMoreGames(): Maybe<FollowingContentResponse> {
        return firstPageFetcher.fetchMoreGames()
            .map {
                FollowingContentResponse(FollowingContentItemCollection.Categories(it))
            }
    }

    fun onDestroy() {
        firstPageFetcher.onDestroyPrefetch()
    }

    /**
     * One prefetch result becomes two sections, categories first and then live channels, matching
     * the first-page layout.
     */
    private fun observePrefetchContent(): Maybe<FollowingContentResponse> {
        return firstPageFetcher.observePrefetchContent()
            .map {
                FollowingContentResponse(
                    listOf(
                        FollowingContentItemCollection.Categories(it.games),
                        FollowingContentItemCollection.LiveChannels(it.streams)
                    )
                )
            }
    }

    /**
     * Each private fetch helper below wraps one page from its source in a single-section response
     * of the matching type.
     */
    private fun fetchLiveChannels(): Maybe<FollowingContentResponse> {
        return firstPageFetcher.fetchMoreStreams()
                .map {
                    FollowingContentResponse(
                        FollowingContentItemCollection.LiveChannels(it)
                    )
                }
    }

    private fun fetchRecommendedLiveStreams(): Maybe<FollowingContentResponse> {
        return recommendedStreamsFetcher.fetchMore()
            .map {
                FollowingContentResponse(
                    FollowingContentItemCollection.RecommendedLiveChannels(it)
                )
            }
    }

    private fun fetchResumeWatching(): Maybe<FollowingContentResponse> {
        return resumeWatchingVideosFetcher.fetchMore()
            .map {
                FollowingContentResponse(
                    FollowingContentItemCollection.ResumeWatching(it)
                )
            }
    }

    private fun fetchOfflineChannels(): Maybe<FollowingContentResponse> {
        return followedChannelsFetcher.fetchMore()
            .map {
                FollowingContentResponse(
                    FollowingContentItemCollection.OfflineChannels(it)
                )
            }
    }
}
