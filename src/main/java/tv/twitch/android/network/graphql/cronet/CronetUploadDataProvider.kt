package tv.twitch.android.network.graphql.cronet

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import org.chromium.net.UploadDataProvider
import org.chromium.net.UploadDataSink
import tv.twitch.android.network.eventlistener.CronetNetworkEventListener

/**
 * Implementation to use strings as the upload data provider
 */
class CronetUploadDataProvider(
    body: String,
    private val cronetNetworkEventListener: CronetNetworkEventListener?
) :
    UploadDataProvider() {

    /**
     * This makes requestBodyStart fire only once, even if Cronet calls read again.
     */
    private var readHasBegun = false

    private val bodyBytes = body.toByteArray(StandardCharsets.UTF_8)

    private var bytesWritten = 0

    override fun getLength(): Long {
        // Length in bytes of the UTF-8 encoded body, matching what read() writes
        return bodyBytes.size.toLong()
    }

    override fun read(sink: UploadDataSink?, buffer: ByteBuffer?) {
        if (buffer == null || sink == null) {
            throw IOException("Null buffer($buffer) or sink($sink)")
        }

        if (!readHasBegun) {
            readHasBegun = true
            cronetNetworkEventListener?.requestBodyStart()
        }
        // The UTF-8 body is written across as many reads as the buffer size requires.
        val count = minOf(buffer.remaining(), bodyBytes.size - bytesWritten)
        buffer.put(bodyBytes, bytesWritten, count)
        bytesWritten += count

        // This is false because the length is known up front; the final-chunk flag applies only to
        // chunked uploads.
        sink.onReadSucceeded(false)
    }

    override fun rewind(sink: UploadDataSink?) {
        if (sink == null) {
            throw IOException("Null sink($sink)")
        }

        // The read position is reset so a retry sends the whole body
        // again.
        bytesWritten = 0
        sink.onRewindSucceeded()
    }

    override fun close() {
        cronetNetworkEventListener?.requestBodyEnd(bodyBytes.size)
        super.close()
    }
}
