/*
 * Data holder carrying a single system message string for an unraid notice.
 */
package tv.twitch.chat.library.model

data class ChatUnraidNotice(
    val systemMessage: String,
)
