/*
 * Defines the closed set of chat item interaction events; each case is a data class, so events
 * with equal payloads compare equal.
 */
package tv.twitch.android.shared.chat.util

import tv.twitch.android.models.creatorgoals.CreatorGoalNoticeModel
import tv.twitch.android.provider.chat.ChatMessageInterface
import tv.twitch.android.shared.chat.model.CalloutMessageUiModel

sealed class ChatItemClickEvent {
    data class EmoteClickEvent(
        val emoteId: String,
        val chatMessageInterface: ChatMessageInterface
    ) : ChatItemClickEvent()

    /**
     * Id and raw text are nullable, and isDeleted records whether the pressed message was already
     * deleted.
     */
    data class MessageLongPressEvent(
        val messageId: String?,
        val messageSenderId: Int,
        val rawMessageString: String?,
        val isDeleted: Boolean
    ) : ChatItemClickEvent()

    data class SubGoalNoticeClickEvent(
        val creatorGoalNoticeModel: CreatorGoalNoticeModel
    ) : ChatItemClickEvent()

    data class PrivateCalloutShareEvent(
        val model: CalloutMessageUiModel
    ) : ChatItemClickEvent()
}
