/*
 * Tracks the game clips feed under screen "browse_game", subscreen "browse_clips" and player type
 * CLIPS_GAME. Its page views add the game name and follow state.
 */
package tv.twitch.android.feature.category

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.TimeProfiler
import tv.twitch.android.shared.clips.list.ClipsFeedListTracker
import tv.twitch.android.util.IntentExtras

class GameClipsFeedListTracker @Inject constructor(
        @param:Named(IntentExtras.StringGameName) private val gameName: String,
        private val pageViewTracker: PageViewTracker,
        latencyTracker: LatencyTracker,
        timeProfiler: TimeProfiler) : ClipsFeedListTracker("browse_game",
    pageViewTracker, latencyTracker, timeProfiler, PLAYER_TYPE) {
    override fun getSubscreenName(): String = "browse_clips"
    /**
     * Replaces the inherited view tracking with one pageView call carrying the screen, subscreen,
     * game name and the possibly null follow flag.
     */
    override fun trackViewEvents(follow: Boolean?) {
        pageViewTracker.pageView(screenName,
            subscreenName,
            gameName,
            follow = follow)
    }
    companion object {
        private val PLAYER_TYPE = VideoRequestPlayerType.CLIPS_GAME
    }
}
