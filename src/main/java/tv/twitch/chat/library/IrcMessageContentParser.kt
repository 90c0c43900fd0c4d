/*
 * Detects CTCP-framed content, which begins with the character code 1, and splits it into an event
 * and the remaining text.
 */
package tv.twitch.chat.library

import tv.twitch.chat.library.model.CtcpEvent

internal class IrcMessageContentParser {
    fun tryParseCtcpEvent(content: String): Pair<CtcpEvent, String?>? {
        if (content.getOrNull(0) != 1.toChar())
            return null
        val components = content.trim { it == 1.toChar() }.split(" ")
        val eventString = components.getOrNull(0) ?: return null
        // An unrecognized keyword becomes UNKNOWN rather than rejecting the content.
        val event = CtcpEvent.fromString(eventString) ?: CtcpEvent.UNKNOWN
        // No text after the keyword yields null; for example the content wrapped as code-1 ACTION
        // code-1 trims to "ACTION", leaves an empty sublist, joins to "" and gives null.
        val remainingContent = components.subList(1, components.size).joinToString(" ").let {
            it.ifEmpty { null }
        }
        return event to remainingContent
    }
}
