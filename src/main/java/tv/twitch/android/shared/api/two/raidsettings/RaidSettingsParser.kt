/*
 * Translates raid policies in both directions between the app's IncomingRaidPolicy and the GraphQL
 * IncomingRaidsPolicy enum. The two public parse overloads unwrap query and mutation responses and
 * share one private enum mapping. getIncomingRaidsPolicy goes the other way to build mutation
 * input.
 */
package tv.twitch.android.shared.api.two.raidsettings

import javax.inject.Inject
import tv.twitch.android.shared.api.pub.channelprefs.IncomingRaidPolicy
import tv.twitch.gql.RaidSettingsMutation
import tv.twitch.gql.RaidSettingsQuery
import tv.twitch.gql.type.IncomingRaidsPolicy

class RaidSettingsParser @Inject constructor() {
    fun parseIncomingRaidPolicy(data: RaidSettingsQuery.Data): IncomingRaidPolicy? {
        // Returns null if the current user, its raid settings or the policy field is missing;
        // otherwise it calls the private enum overload.
        return data.currentUser?.raidSettings?.incomingRaidsPolicy?.let {
            parseIncomingRaidPolicy(it)
        }
    }

    fun parseIncomingRaidPolicy(data: RaidSettingsMutation.Data): IncomingRaidPolicy? {
        return data.updateRaidSettings?.user?.raidSettings?.incomingRaidsPolicy?.let {
            parseIncomingRaidPolicy(it)
        }
    }

    fun getIncomingRaidsPolicy(policy: IncomingRaidPolicy): IncomingRaidsPolicy {
        return when (policy) {
            IncomingRaidPolicy.AllowAll -> IncomingRaidsPolicy.ALL
            IncomingRaidPolicy.BlockAll -> IncomingRaidsPolicy.NONE
            IncomingRaidPolicy.Restricted -> IncomingRaidsPolicy.NETWORK
        }
    }

    private fun parseIncomingRaidPolicy(policy: IncomingRaidsPolicy): IncomingRaidPolicy {
        return when (policy) {
            IncomingRaidsPolicy.ALL -> IncomingRaidPolicy.AllowAll
            // An unrecognized server value is read as BlockAll rather than null, so the private
            // mapping always yields a policy.
            IncomingRaidsPolicy.NONE,
            IncomingRaidsPolicy.UNKNOWN__ -> IncomingRaidPolicy.BlockAll
            IncomingRaidsPolicy.NETWORK -> IncomingRaidPolicy.Restricted
        }
    }
}
