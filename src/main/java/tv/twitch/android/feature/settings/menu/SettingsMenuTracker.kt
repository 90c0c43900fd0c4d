/*
 * Reports settings menu analytics through PageViewTracker: a page view for the creator mode
 * account screen, and tap events for dismissing the menu or choosing a destination. Every tap goes
 * through the private overload. That overload fixes the action to tap and the location to
 * bottom_drawer, so callers choose only the page and element.
 */
package tv.twitch.android.feature.settings.menu

import javax.inject.Inject
import tv.twitch.android.shared.analytics.PageViewTracker

class SettingsMenuTracker @Inject constructor(private val pageViewTracker: PageViewTracker) {
    fun trackCreatorModeSettingsMenuPageView() {
        pageViewTracker.pageView("creator_mode_account")
    }

    /**
     * Dismissal is logged as a tap on page profile_own with element bottom_sheet_menu, not as a
     * separate event type.
     */
    fun trackSettingsMenuDismiss() {
        trackSettingsMenuTap("profile_own", "bottom_sheet_menu")
    }

    /**
     * This when is used as an expression over the enum, so it must cover every entry, and a new
     * SettingsMenuItem will not compile without a branch. Viewer items map to page profile_own and
     * creator tools to creator_dashboard.
     */
    fun trackSettingsMenuTap(menuItem: SettingsMenuItem) = when (menuItem) {
        SettingsMenuItem.Subscriptions -> trackSettingsMenuTap(
            "profile_own",
            "subscriptions_button"
        )
        SettingsMenuItem.Drops -> trackSettingsMenuTap("profile_own", "drops")
        SettingsMenuItem.Account -> trackSettingsMenuTap("profile_own", "account_settings")
        SettingsMenuItem.Channel -> trackSettingsMenuTap("profile_own", "my_channel")
        SettingsMenuItem.StreamManager -> trackSettingsMenuTap(
            "creator_dashboard",
            "stream_manager"
        )
        SettingsMenuItem.ChannelPreferences -> trackSettingsMenuTap(
            "creator_dashboard",
            "channel_preferences"
        )
        SettingsMenuItem.ScheduleManagement -> trackSettingsMenuTap(
            "creator_dashboard",
            "schedule_management"
        )
    }

    private fun trackSettingsMenuTap(page: String, element: String) {
        pageViewTracker.uiInteraction(page, "tap", "bottom_drawer", element)
    }

    companion object
}
