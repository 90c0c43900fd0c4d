/*
 * Independent flags, each false by default; several may be true at once.
 */
package tv.twitch.chat.library.model

data class ChatRestrictionReason(
    val anonymous: Boolean = false,
    val subscribersOnly: Boolean = false,
    val slowMode: Boolean = false,
    val timeout: Boolean = false,
    val banned: Boolean = false,
)
