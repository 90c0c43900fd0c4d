/*
 * Declares calls to host a target channel and to unhost, each returning an RxJava Single.
 */
package tv.twitch.android.shared.api.pub

import io.reactivex.Single
import tv.twitch.android.models.chat.HostChannelStatus

interface HostApi {
    fun hostTargetChannel(channelID: String, channelName: String): Single<HostChannelStatus>
    fun unhost(channelID: String): Single<String>
}
