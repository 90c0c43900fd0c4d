/*
 * Reports taps on channel settings menu items to the page view tracker as a UI interaction. Each
 * report uses the channel_preferences page, the action "tap", a "channel" argument and a fixed
 * name for the item.
 */
package tv.twitch.android.feature.channelprefs.channelsettings

import javax.inject.Inject
import tv.twitch.android.shared.analytics.PageViewTracker

class ChannelSettingsTracker @Inject constructor(
    private val pageViewTracker: PageViewTracker,
) {
    companion object {
        private const val PAGE = "channel_preferences"
        private const val CHANNEL_SETTING_TAP_NAME_AUTO_HOSTS = "auto_hosting"
        private const val CHANNEL_SETTING_TAP_NAME_RAIDS = "raids"
        private const val CHANNEL_SETTING_TAP_NAME_SQUAD_STREAMS = "squad_stream"
    }

    fun trackChannelPreferencesMenuItemTap(menuItem: ChannelSettingsMenuItem) {
        pageViewTracker.uiInteraction(
            PAGE,
            "tap",
            "channel",
            getItemNameForMenuItemTap(menuItem),
        )
    }

    /**
     * Maps each menu item to its fixed analytics name. Because the when is exhaustive, a new menu
     * item must be given a name here before the code compiles.
     */
    private fun getItemNameForMenuItemTap(menuItem: ChannelSettingsMenuItem): String {
        return when (menuItem) {
            ChannelSettingsMenuItem.AutoHosting -> CHANNEL_SETTING_TAP_NAME_AUTO_HOSTS
            ChannelSettingsMenuItem.Raids -> CHANNEL_SETTING_TAP_NAME_RAIDS
            ChannelSettingsMenuItem.SquadStreams -> CHANNEL_SETTING_TAP_NAME_SQUAD_STREAMS
        }
    }
}
