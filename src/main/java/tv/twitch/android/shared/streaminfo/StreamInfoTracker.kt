/*
 * Reports analytics for the stream info edit screen: one page view that includes the injected
 * medium, plus tap events for update, share, commercial and stream marker actions, all sent under
 * the same page name.
 */
package tv.twitch.android.shared.streaminfo

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.shared.analytics.PageViewTracker

class StreamInfoTracker @Inject constructor(
    private val pageViewTracker: PageViewTracker,
    @Named private val medium: String
) {

    /**
     * Only the page view passes the medium; the tap events below do not.
     */
    fun trackEditStreamInfoPageView() {
        pageViewTracker.pageView(
            page = STREAM_EDIT_INFO_PAGE,
            medium = medium
        )
    }

    fun trackUpdateInfo() {
        trackUiInteraction(DASHBOARD_UPDATE)
    }

    fun trackShare() {
        trackUiInteraction(DASHBOARD_SHARE)
    }

    fun trackCommercialTrigger() {
        trackUiInteraction(DASHBOARD_AD)
    }

    fun trackCreateStreamMarker() {
        trackUiInteraction(CREATE_STREAM_MARKER)
    }

    /**
     * Every tap event shares the page and the tap action, so only the element name tells them
     * apart.
     */
    private fun trackUiInteraction(
        element: String
    ) {
        pageViewTracker.uiInteraction(
            page = STREAM_EDIT_INFO_PAGE,
            action = ACTION_TAP,
            element = element
        )
    }

    /**
     * These strings are the exact names reported to analytics, so changing one changes how the
     * events are recorded.
     */
    companion object {
        private const val STREAM_EDIT_INFO_PAGE = "creator_mode_stream_edit_info"
        private const val DASHBOARD_UPDATE = "dashboard_update"
        private const val DASHBOARD_SHARE = "dashboard_share"
        private const val DASHBOARD_AD = "dashboard_ad"
        private const val CREATE_STREAM_MARKER = "create_stream_marker"
        private const val ACTION_TAP = "tap"
    }
}
