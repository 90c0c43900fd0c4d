/*
 * Reports taps and switch changes on the auto-hosting settings screens as UI interaction events
 * through the injected page-view tracker, always under the "channel_preferences" location. Each
 * public method turns its argument into a fixed string and passes it to uiInteraction. The three
 * switch methods share one private helper that turns the new boolean into the action. No state is
 * kept beyond the tracker.
 */
package tv.twitch.android.feature.channelprefs.autohost

import javax.inject.Inject

import tv.twitch.android.feature.channelprefs.autohost.main.AutohostMenuItem
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.api.pub.channelprefs.AutohostPriority

class AutohostingTracker @Inject constructor(
        private val pageViewTracker: PageViewTracker
) {

    fun trackAutohostingMenuItemTap(menuItem: AutohostMenuItem) {
        pageViewTracker.uiInteraction(
                "channel_preferences",
                "tap",
                "auto_hosting",
                getItemNameForMenuItemTap(menuItem)
        )
    }

    fun trackAutohostingEnabledToggled(newEnabledState: Boolean) {
        trackAutohostSwitchToggled("auto_host_channels", newEnabledState)
    }

    fun trackTeamAutohostEnabledToggled(newEnabledState: Boolean) {
        trackAutohostSwitchToggled("host_team_channels", newEnabledState)
    }

    fun trackPrerecordedAutohostEnabledToggled(newEnabledState: Boolean) {
        trackAutohostSwitchToggled("host_prerecorded_videos", newEnabledState)
    }

    fun trackHostingPriorityTapped(priority: AutohostPriority) {
        pageViewTracker.uiInteraction(
                "channel_preferences",
                "tap",
                "hosting_priority",
                getTrackingStringForPriority(priority)
        )
    }

    /**
     * Takes no channel, so the event records only that an addition happened, not which channel was
     * added.
     */
    fun trackChannelAddedToHostingList() {
        pageViewTracker.uiInteraction(
                "channel_preferences",
                "tap",
                "hosting_list",
                "added"
        )
    }

    /**
     * The chosen priority is sent as the fourth argument; for example, Random is reported as
     * "random" under "hosting_priority".
     */
    private fun getTrackingStringForPriority(priority: AutohostPriority) = when (priority) {
        AutohostPriority.Ordered -> "ordered"
        AutohostPriority.Random -> "random"
    }

    /**
     * For switches the action slot carries the new state instead of "tap"; for example, enabling
     * team hosting sends "on", "auto_hosting" and "host_team_channels".
     */
    private fun trackAutohostSwitchToggled(switchName: String, enabled: Boolean) {
        pageViewTracker.uiInteraction(
                "channel_preferences",
                if (enabled) "on" else "off",
                "auto_hosting",
                switchName
        )
    }

    private fun getItemNameForMenuItemTap(menuItem: AutohostMenuItem) = when (menuItem) {
        AutohostMenuItem.HostingList -> "hosting_list"
        AutohostMenuItem.HostingPriority -> "hosting_priority"
    }

    companion object
}
