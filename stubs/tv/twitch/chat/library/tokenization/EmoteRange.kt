/*
 * Stands in for a class of the chat library (tv.twitch.chat.library) that the project's copy of
 * the library lacks; written from its callers, with only the members they use.
 */
package tv.twitch.chat.library.tokenization

/**
 * An emote at characters start..end (inclusive) of a message.
 */
data class EmoteRange(
    val id: String,
    val start: Int,
    val end: Int
)
