/*
 * Reports analytics for the browse games page: page views, per-game impressions and taps, and how
 * long the list took to load. Impressions, box-art taps and tag taps are sent only for games that
 * are a GameModel and carry tracking info. Any other game is skipped without a report. The load
 * timer works as a pair: call startLatencyTimers before stopLatencyTimers, which ends the timer
 * under the same key and may report it.
 */
package tv.twitch.android.shared.games.list

import javax.inject.Inject
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.discovery.TapTargetType
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.TimeProfiler
import tv.twitch.android.shared.filterable.content.BrowseSortMethod
import tv.twitch.android.shared.filterable.content.tracking.FilterableImpressionClickTracker

class GamesListTracker @Inject constructor(
    private val pageViewTracker: PageViewTracker,
    private val latencyTracker: LatencyTracker,
    private val filterableImpressionClickTracker: FilterableImpressionClickTracker,
    private val timeProfiler: TimeProfiler,
) {

    fun trackPageViewed() {
        pageViewTracker.pageView(PAGE_TAG, MODULE_LABEL)
    }

    /**
     * Records that a game card was shown at the given list position, with whether a filter is
     * active and the current sort method.
     */
    fun trackGameViewed(
        gameModel: GameModelBase,
        isFiltered: Boolean,
        position: Int,
        sortType: BrowseSortMethod,
    ) {
        (gameModel as? GameModel)?.trackingInfo?.let { trackingInfo ->
            filterableImpressionClickTracker.onItemImpression(trackingInfo, isFiltered, position, method = sortType)
        }
    }

    /**
     * Tapping on the box art of a game
     */
    fun trackTapGame(
        gameModel: GameModelBase,
        isFiltered: Boolean,
        position: Int,
        sortType: BrowseSortMethod,
    ) {
        (gameModel as? GameModel)?.trackingInfo?.let { trackingInfo ->
            filterableImpressionClickTracker.onItemClicked(
                trackingInfo,
                TapTargetType.GAME_BOXART,
                isFiltered,
                position,
                method = sortType
            )
        }
    }

    /**
     * Sends no sort method, unlike the impression and box-art tap calls.
     */
    fun trackTapTag(
        gameModel: GameModelBase,
        tag: CuratedTag,
        isFiltered: Boolean,
        position: Int,
    ) {
        (gameModel as? GameModel)?.trackingInfo?.let { trackingInfo ->
            filterableImpressionClickTracker.onTagClicked(trackingInfo, tag, isFiltered, position)
        }
    }

    fun startLatencyTimers() {
        timeProfiler.startTimer(gamesListLatencyTimerKey)
    }

    /**
     * Always ends the timer, even when shouldTrack is false, so an untracked load does not leave
     * it running. If endTimer returns null, nothing is reported.
     */
    fun stopLatencyTimers(shouldTrack: Boolean) {
        timeProfiler.endTimer(gamesListLatencyTimerKey)?.let { timerInfo ->
            if (shouldTrack) {
                latencyTracker.latencyEventPageLoaded(timerInfo, PAGE_TAG, MODULE_LABEL)
            }
        }
    }

    companion object {
        /**
         * Names the timer that startLatencyTimers and stopLatencyTimers share.
         */
        private const val gamesListLatencyTimerKey = "page_loaded_games"
        /**
         * The page and module names are used for both the page view and the load-latency event, so
         * the two can be matched.
         */
        private const val PAGE_TAG = "browse"
        private const val MODULE_LABEL = "browse_categories"
    }
}
