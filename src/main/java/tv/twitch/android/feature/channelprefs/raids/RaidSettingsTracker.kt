/*
 * Reports a tap on a raid policy option as a UI interaction on the channel preferences page, with
 * the chosen policy as the clicked element.
 */
package tv.twitch.android.feature.channelprefs.raids

import javax.inject.Inject
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.api.pub.channelprefs.IncomingRaidPolicy

class RaidSettingsTracker @Inject constructor(
    private val pageViewTracker: PageViewTracker
) {
    fun trackIncomingRaidsPolicyTapped(policy: IncomingRaidPolicy) {
        pageViewTracker.uiInteraction(
            parentPage = "channel_preferences",
            action = "tap",
            click = "raids",
            clickElement = policy.getTrackingString()
        )
    }

    /**
     * Maps each policy to a fixed analytics value, for example BlockAll gives block_all_raids.
     */
    private fun IncomingRaidPolicy.getTrackingString(): String {
        return when (this) {
            IncomingRaidPolicy.AllowAll -> "allow_all_raids"
            IncomingRaidPolicy.Restricted -> "restricted"
            IncomingRaidPolicy.BlockAll -> "block_all_raids"
        }
    }

    companion object
}
