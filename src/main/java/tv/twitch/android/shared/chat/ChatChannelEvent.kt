/*
 * Models chat-channel updates as a closed set of immutable value types, each tagged with the
 * numeric channel id it applies to and wrapping a payload from the chat library's models. Because
 * the base class is sealed, a `when` expression over these events can be exhaustive, so adding a
 * variant makes every such `when` fail to compile until it handles the new case.
 */
package tv.twitch.android.shared.chat

import tv.twitch.chat.library.ChannelEvent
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

sealed class ChatChannelEvent {
    /**
     * The error is nullable, so a state change can be reported with no error attached.
     */
    data class ChannelStateChanged(val channelId: Int, val state: ChannelState, val errorCode: ChannelEvent.ChatChannelStateChanged.Error?) : ChatChannelEvent()
    data class ChannelInfoChanged(val channelId: Int, val channelInfo: ChatChannelInfo) : ChatChannelEvent()
    data class ChannelLocalUserChanged(val channelId: Int, val userInfo: ChatUserInfo) : ChatChannelEvent()
    /**
     * One event can deliver several messages at once, and nothing here stops the list from being
     * empty.
     */
    data class ChannelMessagesReceived(val channelId: Int, val messageList: List<ChatLiveMessage>) : ChatChannelEvent()
    /**
     * Clearing has three scopes: one user's messages here, the whole channel next, or a single
     * message by id after that.
     */
    data class ChannelUserMessagesCleared(val channelId: Int, val userId: Int) : ChatChannelEvent()
    data class ChannelMessagesCleared(val channelId: Int) : ChatChannelEvent()
    /**
     * The message id is nullable.
     */
    data class ChannelMessageCleared(val channelId: Int, val messageId: String?) : ChatChannelEvent()
    data class ChannelHostTargetChanged(val channelId: Int, val targetChannelName: String, val numViewers: Int) : ChatChannelEvent()
    /**
     * The notice id may be null, and its details come as a plain string-to-string map.
     */
    data class ChannelNoticeReceived(val channelId: Int, val noticeId: String?, val params: Map<String,String>) : ChatChannelEvent()
    data class ChannelRaidNoticeReceived(val channelId: Int, val chatRaidNotice: ChatRaidNotice) : ChatChannelEvent()
    data class ChannelUnraidNoticeReceived(val channelId: Int, val chatUnraidNotice: ChatUnraidNotice) : ChatChannelEvent()
    data class ChannelGenericNoticeReceived(val channelId: Int, val chatGenericMessageNotice: ChatGenericMessageNotice) : ChatChannelEvent()
    /**
     * The user id travels beside the notice payload instead of being read from it.
     */
    data class ChannelFirstTimeChatterNoticeReceived(val channelId: Int, val userId: Int, val chatFirstTimeChatterNotice: ChatFirstTimeChatterNotice) : ChatChannelEvent()
    data class ChannelSubscriptionNoticeReceived(val channelId: Int, val userId: Int, val chatSubscriptionNotice: ChatSubscriptionNotice) : ChatChannelEvent()
    data class ChannelRestrictionsChanged(val channelId: Int, val restrictions: ChatChannelRestrictions) : ChatChannelEvent()
}
