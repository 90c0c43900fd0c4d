/*
 * Reports analytics for the localized stream banner in theater mode: a page-view event when the
 * banner is shown, and a tap interaction when its watch or dismiss element is pressed. Every event
 * goes through the injected PageViewTracker with the same page and view names, and each carries
 * the channel id as its only extra property.
 */
package tv.twitch.android.feature.theatre.metadata

import javax.inject.Inject
import tv.twitch.android.shared.analytics.PageViewTracker

class LocalizedStreamTracker @Inject constructor(private val pageViewTracker: PageViewTracker) {
    fun trackPageView(channelId: String) {
        pageViewTracker.pageView(
            page = "theater_mode",
            view = "localized_stream_banner",
            extraProperties = createExtraProperties(channelId)
        )
    }

    fun trackWatchClicked(channelId: String) {
        pageViewTracker.uiInteraction(
            page = "theater_mode",
            action = "tap",
            view = "localized_stream_banner",
            element = "watch",
            extraProperties = createExtraProperties(channelId)
        )
    }

    fun trackDismissClicked(channelId: String) {
        pageViewTracker.uiInteraction(
            page = "theater_mode",
            action = "tap",
            view = "localized_stream_banner",
            element = "dismiss",
            extraProperties = createExtraProperties(channelId)
        )
    }

    /**
     * A new map is built on each call and holds just the channel_id key.
     */
    private fun createExtraProperties(channelId: String): HashMap<String, Any?> {
        return hashMapOf("channel_id" to channelId)
    }
}
