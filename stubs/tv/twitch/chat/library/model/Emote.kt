/*
 * Stands in for a class of the chat library (tv.twitch.chat.library) that the project's copy of
 * the library lacks; written from its callers, with only the members they use.
 */
package tv.twitch.chat.library.model

/**
 * An emote a user may send: its id, the text that names it, and the modifiers it takes.
 */
data class Emote(
    val id: String,
    val token: Token,
    val modifiers: List<Modifier> = emptyList()
) {
    sealed class Token {
        data class Exact(val exact: String) : Token()

        data class Regex(val regex: kotlin.text.Regex) : Token()
    }

    data class Modifier(val code: String)
}
