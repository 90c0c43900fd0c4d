/*
 * connect only starts the handshake and returns. OkHttp's listener then sets open, queues messages
 * or sets failed on its own threads. Callbacks act only for the current socket, so events from a
 * socket dropped by disconnect change nothing. failed is cleared only by the next connect, so
 * after a failure recv keeps reporting it, even after disconnect.
 */
package tv.twitch.android.sdk

import java.util.concurrent.ConcurrentLinkedQueue
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import tv.twitch.CoreErrorCode
import tv.twitch.ErrorCode
import tv.twitch.IWebSocket
import tv.twitch.ResultContainer
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

/**
 * A web socket for the SDK, made with OkHttp. Received messages wait in a queue until the SDK
 * reads them with [recv], which never blocks.
 */
class SDKWebSocketHandler(private val url: String) : IWebSocket {

    /**
     * Filled on OkHttp's reader thread and polled by recv without the lock.
     */
    private val receivedMessages = ConcurrentLinkedQueue<String>()

    @Volatile
    private var webSocket: WebSocket? = null

    @Volatile
    private var open = false

    @Volatile
    private var failed = false

    @Synchronized
    override fun connect(): ErrorCode {
        if (webSocket != null) {
            return CoreErrorCode.TTV_EC_INVALID_STATE
        }
        val request = try {
            // ws and wss urls are accepted. A malformed url leaves the handler unconnected.
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            return CoreErrorCode.TTV_EC_INVALID_ARG
        }
        failed = false
        // Assigned while connect holds the lock that isCurrent needs, so a callback that arrives
        // first waits and then matches.
        webSocket = CLIENT.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                if (!isCurrent(webSocket)) return
                open = true
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                if (!isCurrent(webSocket)) return
                receivedMessages.add(text)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Answers the peer's close with 1000, even for a socket that is no longer current.
                webSocket.close(NORMAL_CLOSURE, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                if (!isCurrent(webSocket)) return
                open = false
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Logger.d(LogTag.SDK_WEBSOCKET, "web socket failure: ${t.message}")
                if (!isCurrent(webSocket)) return
                open = false
                failed = true
            }
        })
        return CoreErrorCode.TTV_EC_SUCCESS
    }

    @Synchronized
    override fun disconnect(): ErrorCode {
        // Because this runs under the lock, later callbacks of the closed socket fail isCurrent.
        // Unread messages are dropped.
        webSocket?.close(NORMAL_CLOSURE, null)
        webSocket = null
        open = false
        receivedMessages.clear()
        return CoreErrorCode.TTV_EC_SUCCESS
    }

    override fun send(message: String?): ErrorCode {
        val socket = webSocket ?: return CoreErrorCode.TTV_EC_SOCKET_ENOTCONN
        if (message == null) {
            return CoreErrorCode.TTV_EC_INVALID_ARG
        }
        // OkHttp queues messages sent during the handshake. send returns false once the socket is
        // closing or failed, or its queue is full.
        return if (socket.send(message)) CoreErrorCode.TTV_EC_SUCCESS else CoreErrorCode.TTV_EC_SOCKET_SEND_ERROR
    }

    override fun recv(message: ResultContainer<String>?): ErrorCode {
        val next = receivedMessages.poll()
        // Queued messages are served before a failure is reported. EWOULDBLOCK covers both the
        // handshake and an open socket with nothing queued.
        return when {
            next != null -> {
                message?.result = next
                CoreErrorCode.TTV_EC_SUCCESS
            }
            failed -> CoreErrorCode.TTV_EC_SOCKET_RECV_ERROR
            webSocket == null -> CoreErrorCode.TTV_EC_SOCKET_ENOTCONN
            else -> CoreErrorCode.TTV_EC_SOCKET_EWOULDBLOCK
        }
    }

    override fun isConnected(): Boolean = open

    @Synchronized
    private fun isCurrent(socket: WebSocket): Boolean = socket === webSocket

    companion object {
        private const val NORMAL_CLOSURE = 1000
        /**
         * Shared by all handlers, so their sockets share one connection pool and dispatcher.
         */
        private val CLIENT = OkHttpClient()
    }
}
