/*
 * Sends a page view for the stream manager screen that records which dashboard panes are visible
 * and whether stream stats are shown, tagged with the injected medium.
 */
package tv.twitch.android.dashboard

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.shared.analytics.PageViewTracker

class DashboardTracker @Inject constructor(private val pageViewTracker: PageViewTracker,
                                           @Named("medium") private val medium: String) {

    fun trackDashboardScreenViewWithConfiguration(state: DashboardPresenter.DashboardState,
                                                  isStreamStatsVisible: Boolean) {
        // The map always holds three entries; for example Neutral with stats hidden gives
        // stats_visible false, chat_visible true and activity_feed_visible true.
        val configParams = mutableMapOf<String, Any?>(
                "stats_visible" to isStreamStatsVisible
        )

        when (state) {
            // In the neutral layout both panes are reported visible, while each expanded state
            // reports only its own pane.
            DashboardPresenter.DashboardState.Neutral -> {
                configParams["chat_visible"] = true
                configParams["activity_feed_visible"] = true
            }
            DashboardPresenter.DashboardState.ActivityFeedExpanded -> {
                configParams["chat_visible"] = false
                configParams["activity_feed_visible"] = true
            }
            DashboardPresenter.DashboardState.ChatExpanded -> {
                configParams["chat_visible"] = true
                configParams["activity_feed_visible"] = false
            }
        }

        pageViewTracker.pageView(
                section = SCREEN_NAME,
                medium = medium,
                configParams = configParams
        )
    }

    companion object {
        /**
         * Every page view from this tracker uses this section name, whichever dashboard state it
         * reports.
         */
        private const val SCREEN_NAME = "creator_mode_stream_manager"
    }
}
