/*
 * Declares raid operations keyed by channel id: join and leave complete without a value, go
 * returns a string, and create or cancel return a status model.
 */
package tv.twitch.android.provider.chat

import io.reactivex.Completable
import io.reactivex.Single
import tv.twitch.android.models.chat.CancelRaidStatus
import tv.twitch.android.models.chat.CreateRaidStatus

interface IRaidsApi {
    fun joinRaid(channelId: String): Completable
    fun leaveRaid(channelId: String): Completable
    fun goRaid(channelId: String): Single<String>
    /**
     * The source is a channel id, the target a login name.
     */
    fun createRaid(sourceChannelId: String, targetLogin: String): Single<CreateRaidStatus>
    fun cancelRaid(channelId: String): Single<CancelRaidStatus>
}
