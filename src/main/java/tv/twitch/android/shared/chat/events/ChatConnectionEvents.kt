/*
 * Sealed connection-lifecycle events for one chat channel, covering connecting, connected, already
 * connected, disconnecting, disconnected, and a separate disconnect after an auth refresh.
 */
package tv.twitch.android.shared.chat.events

import tv.twitch.ErrorCode

sealed class ChatConnectionEvents(open val channelId: Int) {
    data class ChatConnectingEvent(override val channelId: Int) :
        ChatConnectionEvents(channelId)
    data class ChatConnectedEvent(override val channelId: Int) :
        ChatConnectionEvents(channelId)
    data class ChatAlreadyConnectedEvent(override val channelId: Int) :
        ChatConnectionEvents(channelId)
    data class ChatDisconnectingEvent(override val channelId: Int) :
        ChatConnectionEvents(channelId)
    /**
     * Only this disconnect variant carries an ErrorCode, so receivers can see why the connection
     * ended.
     */
    data class ChatDisconnectedEvent(
        override val channelId: Int,
        val ec: ErrorCode
    ) :
        ChatConnectionEvents(channelId)
    data class ChatDisconnectedAfterAuthRefreshEvent(override val channelId: Int) :
        ChatConnectionEvents(channelId)
}
