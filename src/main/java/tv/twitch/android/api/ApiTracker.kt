/*
 * Subscribes to the app-wide network error stream and turns each event into one analytics event
 * carrying the request's url, response code and retry counts.
 */
package tv.twitch.android.api

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import tv.twitch.android.network.GlobalNetworkErrorEvent
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.util.LoggerUtil

/**
 * Reports each failed network request, as published on the app-wide error stream, to analytics.
 */
class ApiTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val loggerUtil: LoggerUtil,
    private val globalErrorObserver: Flowable<GlobalNetworkErrorEvent>
) {
    /**
     * Starts tracking; the caller disposes the result to stop.
     */
    fun startTracking(): Disposable =
        globalErrorObserver.subscribe(
            { trackNetworkError(it) },
            { loggerUtil.e("Network error stream failed: ${it.message}") }
        )

    /**
     * A null url is sent as an empty string, and the other three values are passed as they are.
     * The method is public, so it can also be called directly without startTracking.
     */
    fun trackNetworkError(event: GlobalNetworkErrorEvent) {
        analyticsTracker.trackEvent(
            EVENT_NAME,
            mapOf(
                "url" to event.url.orEmpty(),
                "response_code" to event.responseCode,
                "current_retry" to event.currentRetry,
                "max_retries" to event.maxRetries
            )
        )
    }

    private companion object {
        /**
         * The event name under which every network error is reported.
         */
        const val EVENT_NAME = "network_request_error"
    }
}
