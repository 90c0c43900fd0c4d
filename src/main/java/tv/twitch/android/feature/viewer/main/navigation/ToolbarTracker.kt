/*
 * Reports toolbar taps to the page view tracker as UI interactions, each with fixed location and
 * target strings. The Chromecast call records the button's state as on or off. The profile call
 * takes its interaction type from the caller.
 */
package tv.twitch.android.feature.viewer.main.navigation

import javax.inject.Inject
import tv.twitch.android.shared.analytics.PageViewTracker

class ToolbarTracker @Inject constructor(private val pageViewTracker: PageViewTracker) {
    fun trackChromecastButtonTap(visible: Boolean) {
        pageViewTracker.uiInteraction("", "tap", "video_player", "chromecast_button", state = if (visible) "on" else "off")
    }

    fun trackSearchTap() {
        pageViewTracker.uiInteraction("search", "tap", "", "search_button")
    }

    fun trackProfileIconInteraction(interactionType: String) {
        pageViewTracker.uiInteraction("profile_own", interactionType, "profile_videos", "profile_button")
    }

    companion object
}
