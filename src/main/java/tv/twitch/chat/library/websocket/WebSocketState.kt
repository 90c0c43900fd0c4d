package tv.twitch.chat.library.websocket

/**
 * CONNECTED is set only after the server's welcome reply, not when the socket opens.
 */
enum class WebSocketState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
