/*
 * Loads pages of clips for the clip pager, choosing the source from the feed type in the pager
 * arguments and storing each fetched page under one cache key through the base fetcher. A caller
 * starts with initialFetch, which either seeds the cache from prefetched clips or resets paging
 * and requests the first page, then calls paginate for later pages. Each network helper passes its
 * response cursor to updateCursor, so a null cursor ends paging. Sort changes only alter the date
 * filter of later game and channel requests.
 */
package tv.twitch.android.feature.clipfinity.pager

import io.reactivex.Maybe
import javax.inject.Inject
import tv.twitch.android.core.fetchers.BaseFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipsDateFilter
import tv.twitch.android.models.clips.ClipsSort
import tv.twitch.android.models.clips.FeedType
import tv.twitch.android.shared.api.pub.clipfinity.ClipfinityApi
import tv.twitch.android.shared.api.pub.clips.IClipsApi
import tv.twitch.android.shared.api.pub.clips.TopClipsResponse

class ClipfinityFetcher @Inject constructor(
    refreshPolicy: RefreshPolicy,
    private val clipsApi: IClipsApi,
    private val clipfinityApi: ClipfinityApi,
    private val arguments: ClipfinityPagerArguments,
) : BaseFetcher<String, ClipModel>(refreshPolicy) {

    /**
     * Starts from the argument cursor so paging after prefetched clips continues where the
     * prefetch stopped; reset clears it before any fresh first request.
     */
    private var nextCursor: String? = arguments.cursor
    private var currentSort: ClipsSort? = arguments.sortOption
    /**
     * Once false, paginate returns an empty Maybe without making a request.
     */
    var hasMoreContent = true
        private set

    fun initialFetch(): Maybe<List<ClipModel>> {
        return when {
            // This branch runs only if there are prefetched clips and nothing is cached yet, so a
            // second initialFetch after the cache is filled falls through to a reset and a network
            // request.
            !arguments.prefetchedData.isNullOrEmpty() && getCachedContent(CACHE_KEY) == null -> {
                // Prefetched content takes precedence.
                addCachedContent(CACHE_KEY, arguments.prefetchedData!!)
                // Prefetched clips without a cursor are treated as the whole feed, so paging stops
                // at once.
                if (arguments.cursor == null) {
                    hasMoreContent = false
                }
                Maybe.just(getCachedContent(CACHE_KEY))
            }
            else -> {
                // Clears the cursor and re-enables paging so the first page is requested from the
                // start, which discards arguments.cursor.
                reset()
                when (val feedType = arguments.feedType) {
                    is FeedType.Game -> requestClipsForGame(feedType.gameName)
                    is FeedType.Channel -> requestClipsForChannel(feedType.channelName)
                    // fetch Clipfinity Videos
                    is FeedType.Following, FeedType.Recommended -> requestClipfinityVideosOfType(
                        feedType
                    )
                    is FeedType.Deeplink -> requestClipById(feedType.clipId)
                    is FeedType.ChannelClipHighLight -> {
                        // The highlight clip already comes with the feed type, so it is returned
                        // without a request and without being cached.
                        Maybe.just(listOf(feedType.clip))
                    }
                    FeedType.DiscoverShelf -> {
                        // Does not fetch anything
                        Maybe.empty()
                    }
                }
            }
        }
    }

    fun paginate(): Maybe<List<ClipModel>> {
        if (!hasMoreContent) {
            return Maybe.empty()
        }

        // For a deep link, initialFetch loads the linked clip itself, while later pages are
        // recommendations seeded by that clip id.
        return when (val feedType = arguments.feedType) {
            is FeedType.Game -> requestClipsForGame(feedType.gameName)
            is FeedType.Channel -> requestClipsForChannel(feedType.channelName)
            // fetch Clipfinity Videos
            is FeedType.Following, FeedType.Recommended -> requestClipfinityVideosOfType(feedType)
            is FeedType.Deeplink -> requestNextRecommendations(feedType.clipId)
            // Does not paginate
            is FeedType.ChannelClipHighLight -> Maybe.empty()
            // Discover Shelf does not support pagination
            is FeedType.DiscoverShelf -> Maybe.empty()
        }
    }

    override fun reset() {
        super.reset()
        nextCursor = null
        hasMoreContent = true
    }

    private fun requestClipsForChannel(channelName: String): Maybe<List<ClipModel>> {
        // Only the date filter of the sort is used; with no sort, the last day is used.
        val dateFilter = currentSort?.dateFilter ?: ClipsDateFilter.LastDay
        return clipsApi.getTopClips(
            dateFilter,
            nextCursor,
            CLIPFINITY_MAX_CLIPS_PER_REQUEST,
            channelName,
            null
        ).process()
    }

    private fun requestClipsForGame(gameName: String): Maybe<List<ClipModel>> {
        val dateFilter = currentSort?.dateFilter ?: ClipsDateFilter.LastDay
        return clipsApi.getTopClips(
            dateFilter,
            nextCursor,
            CLIPFINITY_MAX_CLIPS_PER_REQUEST,
            null,
            gameName
        ).process()
    }

    private fun requestClipById(clipId: String): Maybe<List<ClipModel>> {
        return clipsApi.requestClipInfo(clipId)
            .map {
                addCachedContent(CACHE_KEY, it, 0)
                listOf(it)
            }
            .toMaybe()
    }

    private fun requestNextRecommendations(clipId: String): Maybe<List<ClipModel>> {
        // The first recommendation request passes the deep-linked clip id as the cursor, and later
        // ones pass the slug of the last clip received.
        return clipsApi.getTopRecommendedClips(nextCursor ?: clipId)
            .map { topRecommendedClips ->
                val lastClip = topRecommendedClips.lastOrNull()
                // An empty response gives a null slug, which ends pagination.
                updateCursor(lastClip?.clipSlugId)
                addCachedContent(CACHE_KEY, topRecommendedClips)
                topRecommendedClips
            }
            .toMaybe()
    }

    private fun requestClipfinityVideosOfType(type: FeedType): Maybe<List<ClipModel>> {
        // Only Following and Recommended map to an endpoint; any other type throws, and the
        // callers here pass only those two types.
        val request =
            if (type is FeedType.Following) clipfinityApi::getVideosForFollowingFlow else {
                if (type is FeedType.Recommended) clipfinityApi::getVideosForRecommendedFlow
                else throw IllegalArgumentException("$type is invalid Clipfinity feed type")
            }

        // Both endpoints take the same page size and cursor, so one function reference serves
        // either feed.
        return request(CLIPFINITY_MAX_CLIPS_PER_REQUEST, nextCursor)
            .doOnSuccess {
                updateCursor(it.cursor)
                addCachedContent(CACHE_KEY, it.clips)
            }.map {
                it.clips
            }.toMaybe()
    }

    /**
     * Shared tail for both top-clips requests: it stores the cursor and caches the models before
     * the response is unwrapped to its list.
     */
    private fun Maybe<TopClipsResponse>.process(): Maybe<List<ClipModel>> {
        return this.doOnSuccess {
            updateCursor(it.cursor)
            addCachedContent(CACHE_KEY, it.models)
        }.map {
            it.models
        }
    }

    private fun updateCursor(nextCursor: String?) {
        this.nextCursor = nextCursor
        this.hasMoreContent = nextCursor != null
    }

    /**
     * Does not reset the cursor, so a new sort takes effect on the next page request and continues
     * from the current cursor unless reset runs.
     */
    fun updateSortCriteria(currentSort: ClipsSort?) {
        this.currentSort = currentSort
    }

    companion object {
        private const val CACHE_KEY = "clipfinity_cache_key"
        /**
         * Page size for every top-clips and feed request; recommendation and single-clip requests
         * do not pass it.
         */
        private const val CLIPFINITY_MAX_CLIPS_PER_REQUEST = 10
    }
}
