/*
 * Stands in for a class of the chat library (tv.twitch.chat.library) that the project's copy of
 * the library lacks; written from its callers, with only the members they use.
 */
package tv.twitch.chat.library.model

/**
 * A CTCP verb wrapped in a message (e.g. "\u0001ACTION waves\u0001").
 */
enum class CtcpEvent(val eventString: String) {
    ACTION("ACTION"),
    UNKNOWN("");

    companion object {
        fun fromString(value: String): CtcpEvent? =
            values().firstOrNull { it != UNKNOWN && it.eventString == value }
    }
}
