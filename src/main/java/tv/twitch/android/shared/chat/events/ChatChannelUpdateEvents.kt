/*
 * Sealed chat update events keyed by channel id: broadcaster or viewer info changes, and message
 * clears at three scopes, namely the whole channel, one user, or one message.
 */
package tv.twitch.android.shared.chat.events

import tv.twitch.chat.ChatChannelInfo
import tv.twitch.chat.ChatUserInfo

sealed class ChatChannelUpdateEvents(open val channelId: Int) {
    data class BroadcasterInfoUpdatedEvent(override val channelId: Int, val channelInfo: ChatChannelInfo) :
        ChatChannelUpdateEvents(channelId)
    data class ViewerInfoUpdatedEvent(override val channelId: Int, val userInfo: ChatUserInfo) :
        ChatChannelUpdateEvents(channelId)
    data class MessagesClearedEvent(override val channelId: Int) :
        ChatChannelUpdateEvents(channelId)
    data class UserMessagesClearedEvent(override val channelId: Int, val userId: Int) :
        ChatChannelUpdateEvents(channelId)
    /**
     * Targets a single message by its string id, whereas the user-scoped clear above uses a
     * numeric user id.
     */
    data class MessageClearedEvent(override val channelId: Int, val messageId: String) :
        ChatChannelUpdateEvents(channelId)
}
