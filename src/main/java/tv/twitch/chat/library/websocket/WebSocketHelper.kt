/*
 * Contract for an IRC chat session over a WebSocket: connect as a logged-in user, send IRC
 * messages, and observe parsed IRC events and connection state changes.
 */
package tv.twitch.chat.library.websocket

import kotlinx.coroutines.flow.Flow

import tv.twitch.chat.library.IrcEventComponents
import tv.twitch.chat.library.LoggedInUser
import tv.twitch.chat.library.irc.IrcSendMessage

interface WebSocketHelper {
    val webSocketState: tv.twitch.chat.library.websocket.WebSocketState
    fun connect(user: LoggedInUser)
    fun disconnect()
    fun send(message: IrcSendMessage)
    fun observeIrcEvents(): Flow<IrcEventComponents>
    fun observeStateChanges(): Flow<tv.twitch.chat.library.websocket.WebSocketState>
}
