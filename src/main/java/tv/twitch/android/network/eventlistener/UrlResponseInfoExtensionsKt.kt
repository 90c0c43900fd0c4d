/*
 * Maps Cronet response and finish information onto OkHttp Response objects. The UrlResponseInfo
 * extensions work out status text, protocol and headers. toOkHttpResponse copies an existing
 * OkHttp response and overwrites those fields, the status code and the receive time. The
 * RequestFinishedInfo versions reuse the same helpers and also handle requests that ended without
 * response info, falling back to cancel or failure text.
 */
package tv.twitch.android.network.eventlistener

import okhttp3.Headers
import okhttp3.Protocol
import okhttp3.Response
import org.chromium.net.RequestFinishedInfo
import org.chromium.net.UrlResponseInfo

/**
 * Falls back in order: Cronet's own text, then the OkHttp response's message, then fixed text for
 * a few codes, else an empty string. For example, code 401 with both texts empty gives
 * "Unauthorized".
 */
fun UrlResponseInfo.statusText(response: Response?): String {
    return when {
        this.httpStatusText.isNotEmpty() -> httpStatusText
        response?.message?.isNotEmpty() == true -> response.message
        httpStatusCode == 200 -> "OK"
        httpStatusCode == 400 -> "Bad Request"
        httpStatusCode == 401 -> "Unauthorized"
        httpStatusCode == 502 -> "Bad Gateway"
        httpStatusCode == 503 -> "Backend Unavailable"
        else -> ""
    }
}

/**
 * The substring checks run in this order, so "h3-29" maps to QUIC and "http/1.1" maps to HTTP_1_1.
 * Anything unmatched becomes HTTP_1_0.
 */
fun UrlResponseInfo.getOkHttpProtocol(): Protocol = when {
    negotiatedProtocol.contains("h3") -> Protocol.QUIC
    negotiatedProtocol.contains("h2") -> Protocol.HTTP_2
    negotiatedProtocol.contains("1.1") -> Protocol.HTTP_1_1
    else -> Protocol.HTTP_1_0
}

fun UrlResponseInfo.getOkHttpHeaders(): Headers = Headers.Builder().apply {
    allHeadersAsList.forEach {
        val headerName = it.key
        val headerValue = it.value
        // The match ignores case, so "Content-Encoding" is dropped too. Every other entry, repeats
        // included, is added in list order.
        if (!headerName.equals("content-encoding", ignoreCase = true)) {
            add(headerName, headerValue)
        }
    }
}.build()

fun UrlResponseInfo.toOkHttpResponse(response: Response): Response {
    val protocol = this.getOkHttpProtocol()
    val headers = this.getOkHttpHeaders()
    return response.newBuilder()
        .receivedResponseAtMillis(System.currentTimeMillis())
        .protocol(protocol)
        .code(this.httpStatusCode)
        .message(this.statusText(response))
        .headers(headers)
        .build()
}

fun RequestFinishedInfo.statusText(response: Response?): String = when {
    this.responseInfo?.statusText(response)?.isNotEmpty() == true -> this.responseInfo!!.statusText(response)
    // This is checked only when the response info yields no text. An exception's text takes
    // priority over the generic failure text.
    this.finishedReason == RequestFinishedInfo.CANCELED -> "Canceled"
    this.exception != null -> this.exception!!.toString()
    this.finishedReason == RequestFinishedInfo.FAILED -> "Request Failed"
    else -> ""
}

fun RequestFinishedInfo.toOkHttpResponse(response: Response?): Response {
    val responseBuilder = response?.newBuilder() ?: Response.Builder()
    this.responseInfo?.let { responseInfo ->
        responseInfo.getOkHttpProtocol()?.let { protocol ->
            responseBuilder.protocol(protocol)
        }
    }
    this.responseInfo?.let { responseInfo ->
        responseInfo.getOkHttpHeaders()?.let { headers ->
            responseBuilder.headers(headers)
        }
    }
    this.responseInfo?.let { responseInfo ->
        responseBuilder.code(responseInfo.httpStatusCode)
    }
    responseBuilder.receivedResponseAtMillis(System.currentTimeMillis())
        .message(this.statusText(response))
    return responseBuilder.build()
}
