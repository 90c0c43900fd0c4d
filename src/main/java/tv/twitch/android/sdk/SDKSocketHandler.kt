/*
 * connect opens the socket and sets the output stream and receiver; disconnect closes the socket
 * and clears all three. Outside that window, send and recv answer TTV_EC_SOCKET_ENOTCONN. State is
 * guarded by the object's lock, but send and recv hold it only to read their stream or receiver
 * and do the I/O outside it.
 */
package tv.twitch.android.sdk

import android.net.Uri
import java.io.IOException
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import tv.twitch.CoreErrorCode
import tv.twitch.ErrorCode
import tv.twitch.ISocket
import tv.twitch.ResultContainer
import tv.twitch.android.util.Either

/**
 * A TCP socket for the SDK (e.g. RTMP to an ingest server). rtmps, ssl and tls URIs use TLS.
 * Reads never block: [recv] answers TTV_EC_SOCKET_EWOULDBLOCK until a background read has data.
 */
class SDKSocketHandler(private val uri: String) : ISocket {

    private var socket: Socket? = null
    private var outputStream: OutputStream? = null
    private var receiver: SocketReceiver? = null
    /**
     * Counts the bytes of successful sends. It is never reset, so it keeps counting across
     * reconnects.
     */
    private var totalSent = 0L

    @Synchronized
    override fun connect(): ErrorCode {
        if (socket != null) {
            return CoreErrorCode.TTV_EC_INVALID_STATE
        }
        // A string without a scheme or host returns INVALID_ARG. For example, "localhost:1935"
        // parses to scheme "localhost" with no host.
        val parsed = Uri.parse(uri)
        val scheme = parsed.scheme ?: return CoreErrorCode.TTV_EC_INVALID_ARG
        val host = parsed.host ?: return CoreErrorCode.TTV_EC_INVALID_ARG
        val secure = scheme == "rtmps" || scheme == "ssl" || scheme == "tls"
        val port = if (parsed.port > 0) parsed.port else if (secure) 443 else 1935
        return try {
            val plain = Socket()
            // Gives up after CONNECT_TIMEOUT_MS. This and any other IOException below, including
            // an unresolved host, returns TTV_EC_SOCKET_ENOTCONN.
            plain.connect(InetSocketAddress(host, port), CONNECT_TIMEOUT_MS)
            val connected = if (secure) {
                // TLS is layered over the already connected socket; autoClose true makes closing
                // the SSL socket close the plain one too.
                val ssl = (SSLSocketFactory.getDefault() as SSLSocketFactory).createSocket(plain, host, port, true) as SSLSocket
                if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, ssl.session)) {
                    ssl.close()
                    throw SSLPeerUnverifiedException("Host name not verified: $host")
                }
                ssl
            } else {
                plain
            }
            // Fields are set only once the whole connect has succeeded, so a failure leaves the
            // handler disconnected and connect can be retried.
            socket = connected
            outputStream = connected.getOutputStream()
            receiver = SocketReceiver(RECEIVE_BUFFER_SIZE, connected.getInputStream())
            CoreErrorCode.TTV_EC_SUCCESS
        } catch (e: IOException) {
            CoreErrorCode.TTV_EC_SOCKET_ENOTCONN
        }
    }

    /**
     * Always succeeds, also when not connected, and clears every field so connect can run again.
     */
    @Synchronized
    override fun disconnect(): ErrorCode {
        receiver?.close()
        try {
            socket?.close()
        } catch (e: IOException) {
            // Already closed.
        }
        socket = null
        outputStream = null
        receiver = null
        return CoreErrorCode.TTV_EC_SUCCESS
    }

    override fun send(buffer: ByteArray?, length: Int, sent: ResultContainer<Int>?): ErrorCode {
        val stream = synchronized(this) { outputStream } ?: return CoreErrorCode.TTV_EC_SOCKET_ENOTCONN
        // A length of 0 writes nothing and reports 0 sent. A length past the buffer is rejected,
        // not clipped.
        if (buffer == null || length < 0 || length > buffer.size) {
            return CoreErrorCode.TTV_EC_INVALID_ARG
        }
        return try {
            stream.write(buffer, 0, length)
            stream.flush()
            synchronized(this) { totalSent += length }
            sent?.result = length
            CoreErrorCode.TTV_EC_SUCCESS
        } catch (e: IOException) {
            CoreErrorCode.TTV_EC_SOCKET_SEND_ERROR
        }
    }

    override fun recv(buffer: ByteArray?, length: Int, received: ResultContainer<Int>?): ErrorCode {
        val socketReceiver = synchronized(this) { receiver } ?: return CoreErrorCode.TTV_EC_SOCKET_ENOTCONN
        if (buffer == null || length < 0) {
            return CoreErrorCode.TTV_EC_INVALID_ARG
        }
        // The length is clipped to the buffer, so 4096 with a 1024-byte buffer asks for at most
        // 1024. Left carries the receiver's error code and Right the byte count.
        return when (val result = socketReceiver.receive(buffer, minOf(length, buffer.size))) {
            is Either.Left -> result.left
            is Either.Right -> {
                received?.result = result.right
                CoreErrorCode.TTV_EC_SUCCESS
            }
        }
    }

    @Synchronized
    override fun totalSent(): Long = totalSent

    /**
     * Zero when there is no receiver, so unlike totalSent it drops to 0 on disconnect.
     */
    @Synchronized
    override fun totalReceived(): Long = receiver?.getTotalReceivedByteCount()?.toLong() ?: 0L

    @Synchronized
    override fun isConnected(): Boolean = socket?.isConnected == true && socket?.isClosed == false

    companion object {
        private val CONNECT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10).toInt()
        private const val RECEIVE_BUFFER_SIZE = 64 * 1024
    }
}
