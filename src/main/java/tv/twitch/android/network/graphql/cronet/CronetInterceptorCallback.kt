package tv.twitch.android.network.graphql.cronet

import android.os.ConditionVariable
import java.io.IOException
import java.nio.ByteBuffer
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import org.chromium.net.CronetException
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo
import tv.twitch.android.network.eventlistener.CronetNetworkEventListener
import tv.twitch.android.network.eventlistener.toOkHttpResponse

/**
 * Callback which will accumulate information from a Cronet request, and provide an OkHttp response.
 * If the Cronet request fails, this class will throw an IOException.
 */
class CronetInterceptorCallback(
    private val okHttpRequest: Request,
    private val cronetNetworkEventListener: CronetNetworkEventListener?
) : UrlRequest.Callback() {

    companion object {
        /**
         * 512 * 1024 = 524288 bytes; one direct buffer is allocated and reused for every read.
         */
        private const val READ_BUFFER_SIZE = 512 * 1024 // 512kb
    }

    private var requestException: IOException? = null
    private val bytesReceivedBuffer = Buffer()
    private val responseCondition = ConditionVariable()

    /**
     * This is a placeholder until a response starts. A canceled request returns it with code 0 and
     * an empty message.
     */
    private var okHttpResponse: Response =
        Response.Builder()
            .sentRequestAtMillis(System.currentTimeMillis())
            .request(okHttpRequest)
            .protocol(Protocol.HTTP_1_0)
            .code(0)
            .message("")
            .build()

    /**
     * Since the Cronet request is async, we must block until done
     */
    fun waitForResponse(): Response {
        // This waits with no timeout until onSucceeded, onFailed or onCanceled opens the
        // condition.
        responseCondition.block()

        // A Cronet failure is rethrown on the caller's thread as an IOException.
        requestException?.apply {
            throw this
        }

        return okHttpResponse
    }
    /**
     * Go with any redirect that comes in
     */
    override fun onRedirectReceived(
        request: UrlRequest,
        info: UrlResponseInfo,
        newLocationUrl: String
    ) {
        // Every redirect is followed, and onSucceeded records the final URL on the request.
        request.followRedirect()
    }

    override fun onResponseStarted(request: UrlRequest, info: UrlResponseInfo) {
        // Status and headers are copied from Cronet whether or not a listener is present.
        okHttpResponse = info.toOkHttpResponse(okHttpResponse)

        cronetNetworkEventListener?.apply {
            setCronetRequestInfo(okHttpRequest)

            responseStart(okHttpResponse)
        }

        // now that we've started our request, let's begin reading the response
        request.read(ByteBuffer.allocateDirect(READ_BUFFER_SIZE))
    }

    override fun onReadCompleted(
        request: UrlRequest,
        info: UrlResponseInfo,
        byteBuffer: ByteBuffer
    ) {
        // flip exposes the bytes Cronet wrote. clear then lets the same buffer be filled by the
        // next read.
        byteBuffer.flip()
        bytesReceivedBuffer.write(byteBuffer)
        byteBuffer.clear()
        request.read(byteBuffer)
    }

    override fun onSucceeded(request: UrlRequest, info: UrlResponseInfo) {
        // Without a content-type header, the body defaults to UTF-8 text/plain.
        okHttpResponse = okHttpResponse.newBuilder()
            .body(
                bytesReceivedBuffer.asResponseBody(
                    okHttpResponse.header(
                        "content-type",
                        "text/plain; charset=\"utf-8\""
                    )?.toMediaTypeOrNull(),
                    bytesReceivedBuffer.size
                )
            ).request(okHttpRequest.newBuilder().url(info.url).build())
            .build()

        responseCondition.open()
        bytesReceivedBuffer.close()
    }

    override fun onFailed(request: UrlRequest, info: UrlResponseInfo?, error: CronetException) {
        requestException = IOException("Cronet request failed with exception", error)
        responseCondition.open()
        bytesReceivedBuffer.close()
    }

    override fun onCanceled(request: UrlRequest, info: UrlResponseInfo?) {
        // Cancelling leaves requestException null, so waitForResponse returns the placeholder
        // response.
        responseCondition.open()
        bytesReceivedBuffer.close()
    }
}
