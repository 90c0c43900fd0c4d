/*
 * Sends analytics for extension features through two paths. trackExtensionsAvailableForChannel
 * sends a named event with a property map through AnalyticsTracker; every other method builds a UI
 * interaction on the theatre_mode screen and hands it to PageViewTracker. All of them read the
 * mutable channelId, so a caller should set it first; while it is null, the map carries null and
 * the interactions use 0 as the target user id.
 */
package tv.twitch.android.shared.extensions

import javax.inject.Inject
import tv.twitch.android.models.extensions.ExtensionViewModel
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.UiInteractionEvent
import tv.twitch.android.shared.analytics.toTrackingString
import tv.twitch.android.shared.playback.session.id.manager.PlaybackSessionIdManager

class ExtensionTracker @Inject constructor(
    private val tracker: AnalyticsTracker,
    private val pageViewTracker: PageViewTracker,
    private val playbackSessionIdManager: PlaybackSessionIdManager
) {
    /**
     * Shared by every tracking method and set from outside; it is not cleared here between
     * channels.
     */
    var channelId: Int? = null

    fun trackExtensionsAvailableForChannel(extensionActive: Boolean, extensionList: List<ExtensionViewModel>) {
        // The play session id is read at the moment of the call, so it matches whatever session is
        // current when the event fires.
        tracker.trackEvent(
            EVENT_EXTENSIONS_ACTIVE,
            mutableMapOf(
                "channel_id" to channelId,
                "extension_active" to extensionActive,
                "play_session_id" to playbackSessionIdManager.getPlaybackSessionId(),
                "extension_list" to extensionList.toTrackingString()
            )
        )
    }

    /**
     * A null view model, or one with no extension, leaves the cell name null.
     */
    fun trackExtensionsShown(extensionViewModel: ExtensionViewModel?) {
        pageViewTracker.uiInteraction(
            UiInteractionEvent
                .Builder()
                .setScreenName("theatre_mode")
                .setInteractionType("tap")
                .setItemName("extension_icon")
                .setTargetUserId(channelId ?: 0)
                .setCellName(extensionViewModel?.extension?.id)
                .build()
        )
    }

    /**
     * isSwipe picks the interaction type, for example true gives "swipe" and false gives "tap".
     */
    fun trackExtensionsTabSelected(extensionId: String, isSwipe: Boolean) {
        pageViewTracker.uiInteraction(
            UiInteractionEvent
                .Builder()
                .setScreenName("theatre_mode")
                .setSubscreen("extensions")
                .setInteractionType(if (isSwipe) "swipe" else "tap")
                .setItemName("extension_title")
                .setTargetUserId(channelId ?: 0)
                .setCellName(extensionId)
                .build()
        )
    }

    /**
     * The subscreen comes from the caller, while the details and report methods below always use
     * "extensions_overflow".
     */
    fun trackExtensionsOptionsClicked(subscreenName: String) {
        pageViewTracker.uiInteraction(
            UiInteractionEvent
                .Builder()
                .setScreenName("theatre_mode")
                .setSubscreen(subscreenName)
                .setInteractionType("tap")
                .setItemName("overflow_button")
                .setTargetUserId(channelId ?: 0)
                .build()
        )
    }

    fun trackExtensionsViewDetailsClicked() {
        pageViewTracker.uiInteraction(
            UiInteractionEvent
                .Builder()
                .setScreenName("theatre_mode")
                .setSubscreen("extensions_overflow")
                .setInteractionType("tap")
                .setItemName("more_info_button")
                .setTargetUserId(channelId ?: 0)
                .build()
        )
    }

    fun trackExtensionsReportClicked() {
        pageViewTracker.uiInteraction(
            UiInteractionEvent
                .Builder()
                .setScreenName("theatre_mode")
                .setSubscreen("extensions_overflow")
                .setInteractionType("tap")
                .setItemName("report_button")
                .setTargetUserId(channelId ?: 0)
                .build()
        )
    }

    companion object {
        /**
         * Event name sent with the availability map in trackExtensionsAvailableForChannel.
         */
        private const val EVENT_EXTENSIONS_ACTIVE = "extension_active"
    }
}
