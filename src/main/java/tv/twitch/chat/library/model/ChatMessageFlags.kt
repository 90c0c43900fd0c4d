/*
 * Five independent boolean markers for a chat message, each false unless set.
 */
package tv.twitch.chat.library.model

data class ChatMessageFlags(
    val action: Boolean = false,
    val notice: Boolean = false,
    val ignored: Boolean = false,
    val deleted: Boolean = false,
    val containsBits: Boolean = false,
)
