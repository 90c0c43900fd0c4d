/*
 * Sends one analytics event for each preview load, carrying the preview's status as its only
 * property.
 */
package tv.twitch.android.feature.creator.main.preview

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker

class CreatorStreamPreviewTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

    /**
     * trackingString is the value sent under video_status. Paused and FailedToLoad have no
     * counterpart among the overlay's StreamPreviewOverlayState modes.
     */
    enum class PreviewState(val trackingString: String) {
        Offline("offline"),
        Live("live"),
        Hosting("hosting"),
        Paused("paused"),
        FailedToLoad("failed_to_load")
    }

    /**
     * Example: Live sends creator_mode_preview_load with video_status set to "live".
     */
    fun trackPreviewLoad(state: PreviewState) {
        analyticsTracker.trackEvent(
            CREATOR_MODE_PREVIEW_LOAD,
            mapOf(VIDEO_STATUS to state.trackingString)
        )
    }

    companion object {
        private const val CREATOR_MODE_PREVIEW_LOAD = "creator_mode_preview_load"
        private const val VIDEO_STATUS = "video_status"
    }
}
