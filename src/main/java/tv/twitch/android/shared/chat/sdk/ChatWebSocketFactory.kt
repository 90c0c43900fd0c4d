package tv.twitch.android.shared.chat.sdk

import javax.inject.Inject

import tv.twitch.android.network.NetworkUtil
import tv.twitch.android.sdk.SDKWebSocketImpl
import tv.twitch.chat.library.ChatHost
import tv.twitch.chat.library.websocket.WebSocket
import tv.twitch.chat.library.websocket.WebSocketFactory

class ChatWebSocketFactory @Inject constructor() : WebSocketFactory {
    /**
     * The url argument is not used; every socket connects to ChatHost.WSS.url (the chat service's
     * setting, system property network.url.chat, where it is set).
     */
    override fun createWebSocket(url: String): WebSocket {
        return SDKWebSocketImpl(NetworkUtil.serviceUrl("chat", ChatHost.WSS.url))
    }
}
