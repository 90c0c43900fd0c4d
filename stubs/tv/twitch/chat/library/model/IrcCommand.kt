/*
 * Stands in for a class of the chat library (tv.twitch.chat.library) that the project's copy of
 * the library lacks; written from its callers, with only the members they use.
 */
package tv.twitch.chat.library.model

/**
 * The IRC commands the library reads and writes, with their wire form.
 */
enum class IrcCommand(val cmdString: String) {
    RPL_WELCOME("001"),
    RPL_NAMREPLY("353"),
    CAP("CAP"),
    JOIN("JOIN"),
    PART("PART"),
    MODE("MODE"),
    PING("PING"),
    PONG("PONG"),
    PRIVMSG("PRIVMSG"),
    NOTICE("NOTICE"),
    USERSTATE("USERSTATE"),
    ROOMSTATE("ROOMSTATE"),
    USERNOTICE("USERNOTICE"),
    CLEARCHAT("CLEARCHAT"),
    CLEARMSG("CLEARMSG"),
    HOSTTARGET("HOSTTARGET"),
    UNKNOWN("");

    companion object {
        /**
         * The command with this wire form, or null for one the library does not know.
         */
        fun fromString(value: String): IrcCommand? =
            values().firstOrNull { it != UNKNOWN && it.cmdString == value }
    }
}
