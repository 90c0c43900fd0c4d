/*
 * Converts between the app's SquadsInvitePolicy and the GraphQL SquadStreamIncomingInvitePolicy
 * enum, and unwraps query and mutation responses into app types. All parsing goes through one
 * private mapping that accepts null and unknown values. The reverse mapping, used for mutation
 * input, covers all three app policies.
 */
package tv.twitch.android.shared.api.two.squadstreamsettings

import javax.inject.Inject
import tv.twitch.android.shared.api.pub.channelprefs.SquadStreamSettingsModel
import tv.twitch.android.shared.api.pub.channelprefs.SquadsInvitePolicy
import tv.twitch.gql.SquadSettingsMutation
import tv.twitch.gql.SquadStreamSettingsQuery
import tv.twitch.gql.type.SquadStreamIncomingInvitePolicy

class SquadStreamSettingsParser @Inject constructor() {
    /**
     * Returns null only when the user or the settings object is absent. If the settings are
     * present but hold an unknown policy, the model is still built, with incomingInvitePolicy set
     * to null.
     */
    fun parseSquadStreamSettings(data: SquadStreamSettingsQuery.Data): SquadStreamSettingsModel? {
        return data.currentUser?.squadStreamSettings?.let {
            SquadStreamSettingsModel(
                canAccessSquads = it.canAccessSquads,
                incomingInvitePolicy = parseSquadsInvitePolicy(it.incomingInvitePolicy)
            )
        }
    }

    fun getSquadStreamIncomingInvitePolicy(policy: SquadsInvitePolicy): SquadStreamIncomingInvitePolicy {
        return when (policy) {
            SquadsInvitePolicy.AllowAll -> SquadStreamIncomingInvitePolicy.ALL
            SquadsInvitePolicy.BlockAll -> SquadStreamIncomingInvitePolicy.NONE
            SquadsInvitePolicy.Restricted -> SquadStreamIncomingInvitePolicy.NETWORK
        }
    }

    fun parseSquadInvitePolicy(data: SquadSettingsMutation.Data): SquadsInvitePolicy? {
        return data.updateSquadInvitePolicy?.user?.squadStreamSettings?.incomingInvitePolicy?.let { policy ->
            parseSquadsInvitePolicy(policy)
        }
    }

    private fun parseSquadsInvitePolicy(policy: SquadStreamIncomingInvitePolicy?): SquadsInvitePolicy? {
        return when (policy) {
            SquadStreamIncomingInvitePolicy.ALL -> SquadsInvitePolicy.AllowAll
            SquadStreamIncomingInvitePolicy.NETWORK -> SquadsInvitePolicy.Restricted
            SquadStreamIncomingInvitePolicy.NONE -> SquadsInvitePolicy.BlockAll
            // Unlike raid parsing, an unrecognized value maps to null instead of BlockAll, so
            // callers decide how to treat it.
            SquadStreamIncomingInvitePolicy.UNKNOWN__ -> null
            null -> null
        }
    }
}
