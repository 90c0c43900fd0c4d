/*
 * Picks the string resource for a live stream's badge: watch party for one game id while the
 * viewer experiment is active, and live otherwise.
 */
package tv.twitch.android.shared.ui.elements.util

import javax.inject.Inject

import tv.twitch.android.core.strings.R
import tv.twitch.android.provider.experiments.helpers.WatchPartyExperiment

class StreamBadgeHelper @Inject constructor(
    private val watchPartyExperiment: WatchPartyExperiment
) {
    fun getStreamBadgeText(gameId: Long?): Int {
        // Only streams of this game id can show the watch party badge
        val isTargetGame = gameId == 515467L
        // Lazy, so the experiment is only queried when the game id matches; a null gameId gives
        // the live badge.
        val shouldShowWatchPartyBadge : Boolean by lazy { watchPartyExperiment.isViewerExperimentActive() }
        return if (isTargetGame && shouldShowWatchPartyBadge) {
            R.string.channel_badge_watch_party
        } else {
            R.string.channel_badge_live
        }
    }
}
