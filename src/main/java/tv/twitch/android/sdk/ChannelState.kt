package tv.twitch.android.sdk

/**
 * The connection state of a chat channel.
 */
enum class ChannelState {
    Disconnected,
    Connecting,
    Connected,
    Disconnecting
}
