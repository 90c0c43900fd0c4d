/*
 * Defines the closed set of live chat action and outcome events, each tagged with the channel it
 * belongs to. Being sealed, all cases sit here, so a when over them can be exhaustive without an
 * else branch. Successes and failures are separate classes, not a flag.
 */
package tv.twitch.android.shared.chat.live

import tv.twitch.android.models.UserModel
import tv.twitch.android.provider.social.model.SendWhisperError
import tv.twitch.android.shared.api.pub.channel.GrantVIPErrorCode
import tv.twitch.android.shared.api.pub.channel.RevokeVIPErrorCode
import tv.twitch.android.shared.chat.model.ChatSendAction

/**
 * Each subclass overrides channelId with its own constructor property and also passes it up, so
 * reading it through the base type or the subclass gives the same value.
 */
sealed class LiveChatMessageEvents(open val channelId: Int) {

    data class MessageSentEvent(override val channelId: Int, val message: String, val sendAction: ChatSendAction?) : LiveChatMessageEvents(channelId)
    data class BlockUserEvent(override val channelId: Int, val user: UserModel) : LiveChatMessageEvents(channelId)
    data class UnblockUserSucceededEvent(override val channelId: Int) : LiveChatMessageEvents(channelId)
    data class UnblockUserFailedEvent(override val channelId: Int) : LiveChatMessageEvents(channelId)
    data class WhisperSentEvent(override val channelId: Int, val user: String, val threadId: String) : LiveChatMessageEvents(channelId)
    /**
     * Whisper and VIP failures carry a typed error code, while the unblock, list and color
     * failures carry only the channel.
     */
    data class WhisperSendFailedEvent(override val channelId: Int, val errorCode: SendWhisperError) : LiveChatMessageEvents(channelId)
    data class GrantVipSucceededEvent(override val channelId: Int, val vipUserName: String) : LiveChatMessageEvents(channelId)
    data class GrantVipFailedEvent(override val channelId: Int, val vipUserName: String, val errorCode: GrantVIPErrorCode) : LiveChatMessageEvents(channelId)
    data class RevokeVipSucceededEvent(override val channelId: Int, val unvipUserName: String) : LiveChatMessageEvents(channelId)
    data class RevokeVipFailedEvent(override val channelId: Int, val unvipUserName: String, val errorCode: RevokeVIPErrorCode) : LiveChatMessageEvents(channelId)
    data class ListVipsSucceededEvent(override val channelId: Int, val vips: List<String>) : LiveChatMessageEvents(channelId)
    data class ListVipsFailedEvent(override val channelId: Int) : LiveChatMessageEvents(channelId)
    /**
     * These hold only channelId, so two events of one type for the same channel compare equal as
     * data classes.
     */
    data class BlockMessageEvent(override val channelId: Int) : LiveChatMessageEvents(channelId)
    data class UnblockMessageEvent(override val channelId: Int) : LiveChatMessageEvents(channelId)
    data class VoteHelpMessageEvent(override val channelId: Int) : LiveChatMessageEvents(channelId)
    data class UpdateChatColorSuccessEvent(override val channelId: Int) : LiveChatMessageEvents(channelId)
    data class UpdateChatColorFailureEvent(override val channelId: Int) : LiveChatMessageEvents(channelId)

}
