/*
 * Reads the channel's incoming raid policy and sets it for a target user, each result as a Single.
 */
package tv.twitch.android.shared.api.pub.channelprefs

import io.reactivex.Single

interface RaidSettingsApi {
    fun getIncomingRaidsPolicy(): Single<IncomingRaidPolicy>

    /**
     * Emits the policy the server stored.
     */
    fun setIncomingRaidsPolicy(targetUser: String, incomingRaidPolicy: IncomingRaidPolicy): Single<IncomingRaidPolicy>
}
