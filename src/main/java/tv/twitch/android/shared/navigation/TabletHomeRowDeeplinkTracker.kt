package tv.twitch.android.shared.navigation

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker

/**
 * Tracks the taps on the channels of the tablet's home-screen media row, which reach the app as
 * deep links carrying the row's tracking values.
 */
class TabletHomeRowDeeplinkTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

    fun trackItemClick(itemTrackingId: String, modelTrackingId: String, channelId: Int, itemPosition: Int) {
        analyticsTracker.trackEvent(
            "item_click",
            mapOf(
                "item_tracking_id" to itemTrackingId,
                "model_tracking_id" to modelTrackingId,
                "channel_id" to channelId,
                "item_position" to itemPosition,
                "medium" to "media-row"
            )
        )
    }
}
