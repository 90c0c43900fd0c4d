package tv.twitch.android.shared.chat

/**
 * When ChatConnectionController.disconnectWithTiming leaves a channel: at once, or after the
 * injected chat disconnect timer, so a quick return to the channel keeps the connection.
 */
enum class ChatDisconnectTiming {
    IMMEDIATE,
    DELAYED
}
