/*
 * Pairs a chatter's message info with a system message text and a required message id.
 */
package tv.twitch.chat.library.model

data class ChatFirstTimeChatterNotice(
    val userMessage: ChatMessageInfo,
    val systemMessage: String,
    val messageId: String,
)
