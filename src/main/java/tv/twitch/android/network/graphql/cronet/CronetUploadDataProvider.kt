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
    private val body: String,
    private val cronetNetworkEventListener: CronetNetworkEventListener?
) :
    UploadDataProvider() {

    /**
     * This makes requestBodyStart fire only once, even if Cronet calls read again.
     */
    private var readHasBegun = false

    override fun getLength(): Long {
        // Length in bytes of the UTF-8 encoded body, matching what read() writes
        return body.toByteArray(StandardCharsets.UTF_8).size.toLong()
    }

    override fun read(sink: UploadDataSink?, buffer: ByteBuffer?) {
        if (buffer == null || sink == null) {
            throw IOException("Null buffer($buffer) or sink($sink)")
        }

        if (!readHasBegun) {
            readHasBegun = true
            cronetNetworkEventListener?.requestBodyStart()
        }
        // The whole UTF-8 body is written in a single read.
        buffer.put(body.toByteArray(StandardCharsets.UTF_8))

        // This is false because the length is known up front; the final-chunk flag applies only to
        // chunked uploads.
        sink.onReadSucceeded(false)
    }

    override fun rewind(sink: UploadDataSink?) {
        if (sink == null) {
            throw IOException("Null sink($sink)")
        }

        // No read position is kept, so there is nothing to reset and a retry sends the whole body
        // again.
        sink.onRewindSucceeded()
    }

    override fun close() {
        cronetNetworkEventListener?.requestBodyEnd(body.length)
        super.close()
    }
}
