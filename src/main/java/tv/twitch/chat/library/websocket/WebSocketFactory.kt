/*
 * Single-method interface that builds a WebSocket for a URI, so it can be given as a lambda.
 */
package tv.twitch.chat.library.websocket

fun interface WebSocketFactory {
    fun createWebSocket(uri: String): WebSocket
}
