package tv.twitch.chat.library

/**
 * Wrapper class for parsed IRC messages.
 */
sealed class IrcEvent {
    /**
     * IRC command: WELCOME
     */
    object Welcome : IrcEvent()

    /**
     * IRC command: JOIN
     */
    data class Join(
        private val channel: String,
        private val user: String
    ) : IrcEvent()

    /**
     * IRC command: PART
     */
    data class Part(
        private val channel: String,
        private val user: String
    ) : IrcEvent()

    /**
     * IRC command: NAMREPLY
     */
    object NamReply : IrcEvent()

    /**
     * IRC command: MODE
     */
    object Mode : IrcEvent()

    /**
     * IRC command: PING
     */
    object Ping : IrcEvent()

    /**
     * IRC command: PONG
     */
    object Pong : IrcEvent()

    /**
     * Useful IRC messages.
     */
    data class Chat(
        /**
         * Channel name this message is tied to.
         */
        val channelName: String,

        /**
         * Parsed IRC message.
         */
        val event: ChannelEvent,

        /**
         * For messages tied to users (e.g. [ChatUserEvent]s), this describes
         * several attributes the user may have.
         */
        val badgesTagInfo: BadgesTagInfo? = null,
    ) : IrcEvent()

    /**
     * Unknown IRC commands.
     */
    object Unknown : IrcEvent()
}
