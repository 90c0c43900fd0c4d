/*
 * Measures HTTP calls in the OkHttp chain and reports each one as an analytics event while
 * tracking is on. intercept gathers the URL, method and body sizes and times the call with the
 * elapsed-realtime clock. It then adds the status or the IOException's class name and hands the
 * map to trackNetworkRequest. The Factory supplies the shared AnalyticsTracker, so callers give
 * only the two switches.
 */
package tv.twitch.android.shared.analytics

import android.os.SystemClock
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import tv.twitch.android.network.retrofit.NetworkRequestTrackingInterceptor
import tv.twitch.android.util.LazyBoolean

/**
 * Tracks each HTTP request that passes through it as a "mobile_network_request" event (URL without
 * query, method, status, duration, body lengths), while the tracking experiment is on. In debug
 * mode every request is tracked.
 */
class NetworkRequestTrackingInterceptorImpl(
    private val isExperimentEnabled: LazyBoolean,
    private val isDebug: Boolean,
    private val analyticsTracker: AnalyticsTracker
) : NetworkRequestTrackingInterceptor {

    class Factory @Inject constructor(private val analyticsTracker: AnalyticsTracker) {
        fun create(isExperimentEnabled: LazyBoolean, isDebug: Boolean): NetworkRequestTrackingInterceptorImpl =
            NetworkRequestTrackingInterceptorImpl(isExperimentEnabled, isDebug, analyticsTracker)
    }

    /**
     * isDebug short-circuits, so the experiment flag is not read when debugging.
     */
    private fun shouldTrack(): Boolean = isDebug || isExperimentEnabled.isTrue()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!shouldTrack()) {
            return chain.proceed(request)
        }
        // elapsedRealtime is monotonic, so call_duration in milliseconds is unaffected by
        // wall-clock changes.
        val start = SystemClock.elapsedRealtime()
        val properties = HashMap<String, Any>()
        properties["request_url"] = request.url.newBuilder().query(null).build().toString()
        properties["request_method"] = request.method
        // contentLength is -1 when the size is unknown; such lengths are left out rather than
        // sent.
        request.body?.contentLength()?.takeIf { it >= 0 }?.let { properties["request_body_length"] = it }
        try {
            val response = chain.proceed(request)
            properties["status_code"] = response.code
            // Measured when proceed returns, before the caller reads the response body.
            properties["call_duration"] = SystemClock.elapsedRealtime() - start
            response.body?.contentLength()?.takeIf { it >= 0 }?.let { properties["response_body_length"] = it }
            trackNetworkRequest(properties)
            return response
        } catch (e: IOException) {
            properties["call_duration"] = SystemClock.elapsedRealtime() - start
            properties["error"] = e.javaClass.simpleName
            trackNetworkRequest(properties)
            // Rethrown after tracking, so the failure still reaches the caller of the chain.
            throw e
        }
    }

    /**
     * Tracks one finished request with the given properties.
     */
    fun trackNetworkRequest(properties: Map<String, Any>) {
        // The method is public, so the same switch also guards direct calls.
        if (!shouldTrack()) {
            return
        }
        analyticsTracker.trackEvent(EVENT_NAME, properties)
    }

    companion object {
        const val EVENT_NAME = "mobile_network_request"
    }
}
