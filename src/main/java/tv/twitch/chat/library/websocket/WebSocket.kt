/*
 * Blocking connect, disconnect and send calls on a text socket, plus a flow of incoming raw
 * messages.
 */
package tv.twitch.chat.library.websocket

import kotlinx.coroutines.flow.Flow

interface WebSocket {
    fun connect(): ConnectResponseType
    fun disconnect(): DisconnectResponseType
    fun send(message: String): SendResponseType
    fun observeSocketMessages(): Flow<String>
}
