/*
 * Declares requests that build debug chat events from text: a sub notice and a first-time chatter
 * notice for a given channel, and a raider from text alone.
 */
package tv.twitch.android.provider.chat

import io.reactivex.Single
import tv.twitch.android.provider.chat.model.DebugFirstTimeChatter
import tv.twitch.android.provider.chat.model.DebugRaider
import tv.twitch.android.provider.chat.model.DebugSubNotice

interface ChatDebugApi {
    fun getDebugSubNotice(text: String, channelId: String): Single<DebugSubNotice>
    fun getDebugFirstTimeChatter(text: String, channelId: String): Single<DebugFirstTimeChatter>
    fun getDebugRaider(text: String): Single<DebugRaider>
}
