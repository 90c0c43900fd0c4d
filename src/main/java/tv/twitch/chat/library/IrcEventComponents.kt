/*
 * Holds the pieces of one IRC line after splitting: parsed tags, prefix, command, channel, CTCP
 * event and trailing content.
 */
package tv.twitch.chat.library

import tv.twitch.chat.library.model.CtcpEvent
import tv.twitch.chat.library.model.IrcCommand

data class IrcEventComponents(
    val messageTags: Map<String, String>,
    val prefix: String?,
    val command: IrcCommand,
    val channel: String?,
    val ctcpEvent: CtcpEvent?,
    val content: String?,
)
