package tv.twitch.chat.library

/**
 * Pairs the line written to the socket with optional input replayed locally.
 */
data class IrcOutput(
    /** The message to write to the IRC socket */
    val message: String,
    /** Input that is handled as if it had been received from IRC. */
    val simulatedInput: String?,
)
