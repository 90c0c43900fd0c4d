/*
 * Contract for one chat channel. It is connected and disconnected, given ChannelEvents with
 * optional badge tag info through update, and exposes channel-info changes as a Flow.
 */
package tv.twitch.chat.library

import kotlinx.coroutines.flow.Flow

import tv.twitch.chat.library.model.ChatChannelInfo
import tv.twitch.chat.library.model.ChatChannelProperties

interface ChatChannel {
    fun connect()
    fun disconnect()
    val channelId: Int
    val channelName: String
    fun update(event: ChannelEvent, badgesTagInfo: BadgesTagInfo?)

    val chatChannelProperties: ChatChannelProperties

    fun observeUpdateEvents(): Flow<UpdateEvent>

    sealed class UpdateEvent {
        // Carries the user id along with the channel id and the new info.
        data class ChannelInfoChanged(val userId: Int, val channelId: Int, val channelInfo: ChatChannelInfo) : UpdateEvent()
    }
}
