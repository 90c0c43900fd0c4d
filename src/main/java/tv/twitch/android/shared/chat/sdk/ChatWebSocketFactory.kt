package tv.twitch.android.shared.chat.sdk

import javax.inject.Inject

import tv.twitch.android.sdk.SDKWebSocketImpl
import tv.twitch.chat.library.ChatHost
import tv.twitch.chat.library.websocket.WebSocket
import tv.twitch.chat.library.websocket.WebSocketFactory

class ChatWebSocketFactory @Inject constructor() : WebSocketFactory {
    /**
     * The url argument is not used; every socket connects to ChatHost.WSS.url.
     */
    override fun createWebSocket(url: String): WebSocket {
        return SDKWebSocketImpl(ChatHost.WSS.url)
    }
}
