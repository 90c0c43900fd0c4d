/*
 * Turns each share or host-mode action into an analytics event with a small property map. The enum
 * values are sent as their tracking strings.
 */
package tv.twitch.android.shared.share.panel

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker

/**
 * Sends the share and mobile host-mode events.
 */
class ShareTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

    /**
     * url is passed on as it is, even when null.
     */
    fun trackShare(contentType: ShareContentType, location: ShareLocation, url: String?) {
        analyticsTracker.trackEvent(
            "share",
            mapOf(
                Pair("content_type", contentType.trackingString),
                Pair("share_location", location.trackingString),
                Pair("url", url)
            )
        )
    }

    fun trackMobileHostModeStart(channelName: String?) {
        trackHostMode("host_mode_start", channelName)
    }

    fun trackMobileHostModeStop(channelName: String?) {
        trackHostMode("host_mode_stop", channelName)
    }

    /**
     * Start and stop differ only in the event name. The platform property is always "mobile".
     */
    private fun trackHostMode(eventName: String, channelName: String?) {
        analyticsTracker.trackEvent(
            eventName,
            mapOf(
                Pair("target_channel", channelName),
                Pair("platform", "mobile")
            )
        )
    }
}
