/*
 * Wraps message info together with a non-null message id for a notice.
 */
package tv.twitch.chat.library.model

data class ChatGenericMessageNotice(
    val messageInfo: ChatMessageInfo,
    val messageId: String,
)
