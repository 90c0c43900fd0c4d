/*
 * Reads the whole squad stream settings model, but sets and emits only the invite policy for a
 * user.
 */
package tv.twitch.android.shared.api.pub.channelprefs

import io.reactivex.Single

interface SquadStreamSettingsApi {
    fun getSquadStreamSettings(): Single<SquadStreamSettingsModel>

    /**
     * Emits the policy the server stored.
     */
    fun setSquadStreamSettings(userId: String, policy: SquadsInvitePolicy): Single<SquadsInvitePolicy>
}
