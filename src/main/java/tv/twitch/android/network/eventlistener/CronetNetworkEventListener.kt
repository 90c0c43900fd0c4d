/*
 * Calls are expected in order: callStart or setCronetRequestInfo creates the builder, body and
 * response events add to it, and requestComplete builds the details once. Events that arrive
 * before the builder exists are dropped, and without a builder nothing is reported.
 */
package tv.twitch.android.network.eventlistener

import android.os.SystemClock
import java.io.IOException
import okhttp3.Request
import okhttp3.Response
import org.chromium.net.RequestFinishedInfo

/**
 * Collects the timings and sizes of one Cronet request into [NetworkCallDetails], and hands them
 * to [onCallComplete] once the request finishes.
 */
class CronetNetworkEventListener(
    private val callId: Int,
    private val onCallComplete: (NetworkCallDetails) -> Unit
) {
    private var builder: NetworkCallDetails.Builder? = null
    /**
     * Zero marks a phase not yet started, so later steps skip any duration whose start is still
     * zero.
     */
    private var callStartMs = 0L
    private var requestBodyStartMs = 0L
    private var responseStartMs = 0L
    private var response: Response? = null

    private fun now() = SystemClock.elapsedRealtime()

    fun callStart(request: Request) {
        callStartMs = now()
        setCronetRequestInfo(request)
    }

    fun setCronetRequestInfo(request: Request) {
        // A repeat call keeps the existing builder and updates its request instead of creating a
        // new one.
        builder?.updateRequest(request) ?: run { builder = NetworkCallDetails.Builder(callId, request) }
        builder?.setRequestHeadersLength(request.headers.byteCount())
    }

    fun requestBodyStart() {
        requestBodyStartMs = now()
    }

    fun requestBodyEnd(bodyLength: Int) {
        builder?.setRequestBodyLength(bodyLength.toLong())
        if (requestBodyStartMs > 0) builder?.setRequestBodyDuration(now() - requestBodyStartMs)
    }

    fun responseStart(response: Response) {
        responseStartMs = now()
        this.response = response
        builder?.setResponse(response)
        // Time to headers: a call started at 1000 ms with a response at 1250 ms gives 250.
        if (callStartMs > 0) builder?.setResponseHeadersDuration(responseStartMs - callStartMs)
    }

    fun requestComplete(info: RequestFinishedInfo?) {
        val callBuilder = builder ?: return
        val finished = now()
        if (callStartMs > 0) callBuilder.setCallDuration(finished - callStartMs)
        if (responseStartMs > 0) callBuilder.setResponseBodyDuration(finished - responseStartMs)
        info?.responseInfo?.let { callBuilder.setConnectionProtocol(it.negotiatedProtocol) }
        val finalResponse = info?.toOkHttpResponse(response)
        // Success needs both a SUCCEEDED reason and a converted response. A null info or any other
        // reason gives Error, whose exception is null when Cronet supplied none.
        val result = if (info?.finishedReason == RequestFinishedInfo.SUCCEEDED && finalResponse != null) {
            CallResult.Success(finalResponse)
        } else {
            CallResult.Error(info?.exception?.let { IOException(it) })
        }
        onCallComplete(callBuilder.build(result))
    }
}
