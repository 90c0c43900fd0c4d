/*
 * Defines the closed set of events a chat channel can be given: connection state changes, channel
 * info, restriction and local user updates, incoming messages and notices, and cleared or deleted
 * messages. Since the class is sealed, a when over ChannelEvent can cover every case without an
 * else branch.
 */
package tv.twitch.chat.library

import tv.twitch.chat.library.model.ChannelState
import tv.twitch.chat.library.model.ChatChannelInfo
import tv.twitch.chat.library.model.ChatChannelRestrictions
import tv.twitch.chat.library.model.ChatFirstTimeChatterNotice
import tv.twitch.chat.library.model.ChatGenericMessageNotice
import tv.twitch.chat.library.model.ChatLiveMessage
import tv.twitch.chat.library.model.ChatRaidNotice
import tv.twitch.chat.library.model.ChatSubscriptionNotice
import tv.twitch.chat.library.model.ChatUnraidNotice
import tv.twitch.chat.library.model.ChatUserInfo

sealed class ChannelEvent {
    /**
     * error defaults to null, so a state change carries an Error only when the caller passes one.
     */
    data class ChatChannelStateChanged(val state: ChannelState, val error: Error? = null) : ChannelEvent() {
        enum class Error {
            INVALID_LOGIN, BANNED_USER
        }
    }
    data class ChatChannelInfoChanged(val channelInfo: ChatChannelInfo) : ChannelEvent()
    data class ChatChannelRestrictionsChanged(val restrictions: ChatChannelRestrictions) : ChannelEvent()
    data class ChatChannelLocalUserChanged(val userInfo: ChatUserInfo) : ChannelEvent()

    /**
     * A single event can hold a whole list of messages, and that list may be empty.
     */
    data class ChatChannelMessagesReceived(val messageList: List<ChatLiveMessage>) : ChannelEvent()
    data class ChatChannelSubscriptionNoticeReceived(val notice: ChatSubscriptionNotice) : ChannelEvent()
    data class ChatChannelFirstTimeChatterNoticeReceived(val notice: ChatFirstTimeChatterNotice) : ChannelEvent()
    data class ChatChannelRaidNoticeReceived(val notice: ChatRaidNotice) : ChannelEvent()
    data class ChatChannelUnraidNoticeReceived(val notice: ChatUnraidNotice) : ChannelEvent()
    data class ChatChannelGenericNoticeReceived(val notice: ChatGenericMessageNotice) : ChannelEvent()
    /**
     * Declared as an object, so it carries no data and every use is the same instance.
     */
    object ChatChannelMessagesCleared : ChannelEvent()
    data class ChatChannelUserMessagesCleared(val clearUserId: Int) : ChannelEvent()
    /**
     * The sender login and the deleted content are private, so outside code can read only
     * messageId. Both still take part in the generated equals, hashCode and toString.
     */
    data class ChatChannelMessageDeleted(val messageId: String, private val senderLoginName: String?, private val deletedMessageContent: String?) : ChannelEvent()
    data class ChatChannelHostTargetChanged(val targetChannelName: String, val numViewers: Int) : ChannelEvent()
    /**
     * noticeId is nullable, and params holds string keys mapped to string values.
     */
    data class ChatChannelNoticeReceived(val noticeId: String?, val params: Map<String, String>) : ChannelEvent()
}
