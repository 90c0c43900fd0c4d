/*
 * Wraps message info with a message id that, unlike the notice types, may be null.
 */
package tv.twitch.chat.library.model

data class ChatLiveMessage(
    val messageId: String?,
    val messageInfo: ChatMessageInfo,
)
