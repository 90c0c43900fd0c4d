/*
 * Immutable value bundling one chat message's sender, flags, content tokens, badges and tag map;
 * equality compares every field.
 */
package tv.twitch.chat.library.model

data class ChatMessageInfo(
    val userInfo: ChatUserInfo,
    val flags: ChatMessageFlags,
    val timestamp: Int,
    val numBitsSent: Int,
    val tokens: List<MessageToken>,
    val badges: List<ChatMessageBadge>,
    val messageType: String,
    val messageTags: Map<String, String>,
)
