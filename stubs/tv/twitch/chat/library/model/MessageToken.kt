/*
 * Stands in for a class of the chat library (tv.twitch.chat.library) that the project's copy of
 * the library lacks; written from its callers, with only the members they use.
 */
package tv.twitch.chat.library.model

/**
 * One piece of a tokenized chat message.
 */
sealed class MessageToken {
    data class TextToken(val text: String, val flags: AutoModFlags = AutoModFlags()) : MessageToken()

    data class EmoteToken(val text: String, val id: String) : MessageToken()

    data class MentionToken(val text: String, val username: String, val isLocalUser: Boolean) : MessageToken()

    data class UrlToken(val url: String, val isRestricted: Boolean = false) : MessageToken()

    data class BitsToken(val prefix: String, val numBits: Int) : MessageToken()
}
