/*
 * Turns settings screen events into analytics calls on the injected PageViewTracker: page views
 * for the main and message bubble settings screens, and tap interactions on the message bubble
 * screen. Each toggle interaction's item name encodes whether it was switched on or off and, for
 * per-type toggles, which alert type. All events use the "mobile_game_broadcast" category.
 */
package tv.twitch.android.broadcast.gamebroadcast.settings

import javax.inject.Inject
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.broadcast.models.StreamControlsAlertType

class StreamControlsSettingsTracker @Inject constructor(private val pageViewTracker: PageViewTracker) {
    fun trackMainSettingsShown() {
        pageViewTracker.pageView("mobile_game_broadcast", "mb_stream_mgr_settings")
    }

    fun trackMessageBubbleSettingsShown() {
        pageViewTracker.pageView("mobile_game_broadcast", "mb_msg_bubble_settings")
    }

    fun trackShowMessageBubblesToggled(enabled: Boolean) {
        trackMessageBubbleToggleInteraction(if (enabled) "enable_msg_bubbles" else "disable_msg_bubbles")
    }

    fun trackShowMessageBubbleTypeToggled(type: StreamControlsAlertType, enabled: Boolean) {
        // The enabled flag chooses between the enable and disable name builders.
        trackMessageBubbleToggleInteraction(if (enabled) getEnabledItemNameForType(type) else getDisabledItemNameForType(type))
    }

    private fun getEnabledItemNameForType(type: StreamControlsAlertType): String {
        // Exhaustive over the alert type; activity feed names embed the lowercased category id,
        // e.g. filterCategoryId "Subscriptions" gives "enable_subscriptions_msgs".
        return when (type) {
            is StreamControlsAlertType.ChatMessages -> {
                "enable_chat_msgs"
            }
            is StreamControlsAlertType.ActivityFeedEvent -> "enable_${type.filterCategoryId.lowercase()}_msgs"
            is StreamControlsAlertType.MutedMicWarning -> {
                "enable_muted_mic_msgs"
            }
        }
    }

    private fun getDisabledItemNameForType(type: StreamControlsAlertType): String {
        // Mirrors the enable names with a "disable_" prefix, e.g. a category id "Raids" gives
        // "disable_raids_msgs".
        return when (type) {
            StreamControlsAlertType.ChatMessages -> {
                "disable_chat_msgs"
            }
            is StreamControlsAlertType.ActivityFeedEvent -> "disable_${type.filterCategoryId.lowercase()}_msgs"
            StreamControlsAlertType.MutedMicWarning -> {
                "disable_muted_mic_msgs"
            }
        }
    }

    /**
     * Every toggle is reported as a "tap" on the "mb_msg_bubble_settings" page, with only the item
     * name differing.
     */
    private fun trackMessageBubbleToggleInteraction(item: String) {
        pageViewTracker.uiInteraction(
            "mobile_game_broadcast",
            "tap",
            "mb_msg_bubble_settings",
            item
        )
    }

    companion object
}
