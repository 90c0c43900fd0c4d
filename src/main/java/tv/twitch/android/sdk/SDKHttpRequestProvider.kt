/*
 * sendHttpRequest checks its arguments and the network, builds an OkHttp request, enqueues it and
 * returns a code at once. After that, the handler is called on an OkHttp thread either with
 * success, the status, joined headers and body, or with an error code, status 0 and empty headers
 * and body.
 */
package tv.twitch.android.sdk

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import tv.twitch.CoreErrorCode
import tv.twitch.ErrorCode
import tv.twitch.IHttpRequestProvider
import tv.twitch.android.shared.analytics.NetworkRequestTrackingInterceptorImpl
import tv.twitch.android.util.LazyBoolean

/**
 * Makes the SDK's HTTP requests with OkHttp. While the network is inactive a request fails at
 * once; while tracking is on, each request is tracked by the network request interceptor.
 */
class SDKHttpRequestProvider(
    private val networkIsActiveProvider: NetworkIsActiveProvider,
    private val shouldTrackHttpRequests: AtomicBoolean,
    networkRequestTrackingInterceptorFactory: NetworkRequestTrackingInterceptorImpl.Factory
) : IHttpRequestProvider {

    interface NetworkIsActiveProvider {
        fun isNetworkActive(): Boolean
    }

    /**
     * Built once and shared by every request. The LazyBoolean reads shouldTrackHttpRequests each
     * time it is asked, so flipping the flag needs no new client.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(
            networkRequestTrackingInterceptorFactory.create(
                isExperimentEnabled = object : LazyBoolean {
                    override fun isTrue(): Boolean = shouldTrackHttpRequests.get()
                },
                isDebug = false
            )
        )
        .build()

    override fun sendHttpRequest(
        requestName: String?,
        url: String?,
        headers: Map<String, String>?,
        body: String?,
        method: String?,
        timeoutSeconds: Int,
        handler: IHttpRequestProvider.ResponseHandler?
    ): ErrorCode {
        if (url == null || method == null || handler == null) {
            return CoreErrorCode.TTV_EC_INVALID_ARG
        }
        if (!networkIsActiveProvider.isNetworkActive()) {
            return CoreErrorCode.TTV_EC_HTTPREQUEST_ERROR
        }
        // The media type comes from an exact "Content-Type" key, so a "content-type" key gives
        // null. A null body stays null.
        val requestBody = body?.toRequestBody(headers?.get("Content-Type")?.toMediaTypeOrNull())
        // The method is uppercased first, so "post" becomes POST. A bad url, a bad header name or
        // value, or a method and body that don't fit (such as GET with a body or POST without one)
        // throws here and returns INVALID_ARG.
        val request = try {
            Request.Builder()
                .url(url)
                .apply { headers?.forEach { (name, value) -> header(name, value) } }
                .method(method.uppercase(), requestBody)
                .build()
        } catch (e: IllegalArgumentException) {
            return CoreErrorCode.TTV_EC_INVALID_ARG
        }
        // A positive timeout bounds the whole call on a per-call copy of the client. Zero or less
        // keeps the shared client, which has no call timeout by default.
        val callClient = if (timeoutSeconds > 0) {
            client.newBuilder().callTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS).build()
        } else {
            client
        }
        callClient.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                response.use {
                    // toMultimap lowercases header names, and repeated names are joined with
                    // commas. For example, two Set-Cookie values become one "a=1,b=2" value under
                    // "set-cookie".
                    val responseHeaders = it.headers.toMultimap().mapValues { (_, values) -> values.joinToString(",") }
                    val responseBody = try {
                        it.body?.string() ?: ""
                    } catch (e: IOException) {
                        // A failed body read is reported as a failed request, dropping the status
                        // already received.
                        onFailure(call, e)
                        return
                    }
                    // Any HTTP status, 404 included, is delivered with TTV_EC_SUCCESS.
                    handler.onResponse(CoreErrorCode.TTV_EC_SUCCESS, it.code, responseHeaders, responseBody)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                // A callTimeout expiry and a SocketTimeoutException are both
                // InterruptedIOExceptions and map to a timeout.
                val errorCode = if (e is InterruptedIOException) {
                    CoreErrorCode.TTV_EC_REQUEST_TIMEDOUT
                } else {
                    CoreErrorCode.TTV_EC_HTTPREQUEST_ERROR
                }
                handler.onResponse(errorCode, 0, emptyMap(), "")
            }
        })
        return CoreErrorCode.TTV_EC_SUCCESS
    }
}
