/*
 * Reports taps on channel preference menu entries as UI interaction events on the
 * channel_preferences page with a tap action. A subscreen and an item name are both derived from
 * the tapped entry.
 */
package tv.twitch.android.feature.channelprefs.main

import javax.inject.Inject
import tv.twitch.android.shared.analytics.PageViewTracker

class ChannelPreferencesMainTracker @Inject constructor(private val pageViewTracker: PageViewTracker) {
    fun trackChannelPreferencesMenuItemTap(destination: ChannelPreferencesMenuItem) {
        pageViewTracker.uiInteraction(
            CHANNEL_PREFERENCES_PAGE,
            TAP_ELEMENT,
            destination.getSubscreenForMenuItemTap(),
            destination.getItemNameForMenuItemTap()
        )
    }

    /**
     * For example, PartnerSettings yields subscreen partner and item name partner. In both
     * lookups, each entry maps to the same word.
     */
    private fun ChannelPreferencesMenuItem.getSubscreenForMenuItemTap() = when(this) {
        ChannelPreferencesMenuItem.ChannelSettings -> CHANNEL_PREFERENCES_CHANNEL_SUBSCREEN
        ChannelPreferencesMenuItem.PartnerSettings -> CHANNEL_PREFERENCES_PARTNER_SUBSCREEN
        ChannelPreferencesMenuItem.AffliateSettings -> CHANNEL_PREFERENCES_AFFILIATE_SUBSCREEN
    }

    private fun ChannelPreferencesMenuItem.getItemNameForMenuItemTap() = when (this) {
        ChannelPreferencesMenuItem.ChannelSettings -> CHANNEL_PREFERENCES_CHANNEL_ITEM
        ChannelPreferencesMenuItem.PartnerSettings -> CHANNEL_PREFERENCES_PARTNER_ITEM
        ChannelPreferencesMenuItem.AffliateSettings -> CHANNEL_PREFERENCES_AFFILIATE_ITEM
    }

    companion object {
        // ui_interaction constants
        private const val CHANNEL_PREFERENCES_PAGE = "channel_preferences"
        private const val TAP_ELEMENT = "tap"

        private const val CHANNEL_PREFERENCES_CHANNEL_SUBSCREEN = "channel"
        private const val CHANNEL_PREFERENCES_PARTNER_SUBSCREEN = "partner"
        private const val CHANNEL_PREFERENCES_AFFILIATE_SUBSCREEN = "affiliate"

        private const val CHANNEL_PREFERENCES_CHANNEL_ITEM = "channel"
        private const val CHANNEL_PREFERENCES_PARTNER_ITEM = "partner"
        private const val CHANNEL_PREFERENCES_AFFILIATE_ITEM = "affiliate"
    }
}
