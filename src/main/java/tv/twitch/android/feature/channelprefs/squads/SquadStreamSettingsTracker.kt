/*
 * Reports taps on squad invite policy options to the page view tracker as UI interactions. Each
 * event carries fixed section, action and destination strings. The destination detail names the
 * chosen policy.
 */
package tv.twitch.android.feature.channelprefs.squads

import javax.inject.Inject
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.api.pub.channelprefs.SquadsInvitePolicy

class SquadStreamSettingsTracker @Inject constructor(
    private val pageViewTracker: PageViewTracker
) {
    fun trackSquadsInvitePolicyTapped(policy: SquadsInvitePolicy) {
        pageViewTracker.uiInteraction(
            section = SECTION,
            action = ACTION,
            destination = DESTINATION,
            destinationDetail = getTrackingString(policy)
        )
    }

    /**
     * The when has no else branch, so it compiles only while it covers every SquadsInvitePolicy
     * case; adding a case means adding a string here.
     */
    private fun getTrackingString(policy: SquadsInvitePolicy) =
        when (policy) {
            SquadsInvitePolicy.AllowAll -> ALLOW_ALL_INVITES
            SquadsInvitePolicy.Restricted -> RESTRICTED
            SquadsInvitePolicy.BlockAll -> DISABLE_INCOMING_INVITES
        }

    /**
     * These literals are the values sent with each interaction event, so renaming them changes
     * what analytics receives.
     */
    companion object {
        private const val SECTION = "channel_preferences"
        private const val ACTION = "tap"
        private const val DESTINATION = "squad_stream"
        private const val ALLOW_ALL_INVITES = "allow_all_invites"
        private const val RESTRICTED = "restricted"
        private const val DISABLE_INCOMING_INVITES = "disable_incoming_invites"
    }
}
