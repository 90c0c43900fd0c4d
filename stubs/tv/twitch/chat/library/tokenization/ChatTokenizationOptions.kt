/*
 * Stands in for a class of the chat library (tv.twitch.chat.library) that the project's copy of
 * the library lacks; written from its callers, with only the members they use.
 */
package tv.twitch.chat.library.tokenization

/**
 * Which kinds of tokens to make besides text.
 */
data class ChatTokenizationOptions(
    val parseBits: Boolean = true,
    val parseMentions: Boolean = true,
    val parseUrls: Boolean = true,
    val asLocalUser: Boolean = false,
    val parseEmotes: Boolean = true
)
