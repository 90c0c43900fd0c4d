package tv.twitch.android.shared.share.panel

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker

/**
 * Reports shares (what, from where, which link) and host mode started or stopped from the share
 * panel.
 */
class ShareTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    fun trackShare(contentType: ShareContentType, shareLocation: ShareLocation, url: String?) {
        analyticsTracker.trackEvent(
            SHARE_EVENT,
            mapOf(
                "content_type" to contentType.trackingValue,
                "share_location" to shareLocation.trackingValue,
                "url" to url
            )
        )
    }

    fun trackMobileHostModeStart(targetChannelName: String?) {
        analyticsTracker.trackEvent(
            HOST_MODE_START_EVENT,
            mapOf("target_channel" to targetChannelName)
        )
    }

    fun trackMobileHostModeStop(hostedChannelName: String?) {
        analyticsTracker.trackEvent(
            HOST_MODE_STOP_EVENT,
            mapOf("target_channel" to hostedChannelName)
        )
    }

    companion object {
        private const val SHARE_EVENT = "share"
        private const val HOST_MODE_START_EVENT = "mobile_host_mode_start"
        private const val HOST_MODE_STOP_EVENT = "mobile_host_mode_stop"
    }
}
