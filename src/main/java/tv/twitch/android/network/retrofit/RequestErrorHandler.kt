/*
 * Publishes each failed request as a GlobalNetworkErrorEvent, then tells the caller through the
 * reschedule callback whether to retry. State carries across calls on one instance: a retry
 * counter and whether the previous error was a 5xx. Retries are delayed by ErrorDelayUtil and run
 * on a shared single-thread executor supplied by create.
 */
package tv.twitch.android.network.retrofit

import io.reactivex.subjects.PublishSubject
import java.net.HttpURLConnection
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import retrofit2.Response
import tv.twitch.android.network.ErrorDelayUtil
import tv.twitch.android.network.GlobalNetworkErrorEvent

/**
 * Reports failed requests and decides whether they should be retried.
 */
class RequestErrorHandler(
    private val mRetryCodes: Set<Int>,
    private val mMaxRetries: Int,
    private val mUrl: String?,
    private val errorEventSubject: PublishSubject<GlobalNetworkErrorEvent>,
    private val mService: ScheduledExecutorService
) {
    private var mCurRetry: Int
    private var mGotServerErrorOnLastResponse: Boolean

    fun handleRetrofitError(response: Response<*>?, reschedule: (Boolean) -> Unit) {
        // A null response is allowed and becomes code 0, which the default retry set includes.
        check(!(response != null && response.isSuccessful)) { "passing successful retrofit call to error handler" }
        val code = response?.code() ?: 0
        handleError(code, reschedule)
    }

    fun handleError(code: Int, reschedule: (Boolean) -> Unit) {
        errorEventSubject.onNext(
            GlobalNetworkErrorEvent(
                mUrl,
                code,
                mCurRetry,
                mMaxRetries,
                mRetryCodes
            )
        )
        // 401 is never retried, even if the caller listed it.
        if (code == 401) {
            reschedule(false)
        } else if (!mRetryCodes.contains(code)) {
            reschedule(false)
        } else {
            // Two 5xx errors in a row stop retrying, and the second one uses no retry. Any other
            // retryable code clears the flag.
            if (code in 500..599) {
                if (mGotServerErrorOnLastResponse) {
                    reschedule(false)
                    return
                } else {
                    mGotServerErrorOnLastResponse = true
                }
            } else {
                mGotServerErrorOnLastResponse = false
            }
            if (mCurRetry < mMaxRetries) {
                // Pre-increment means the first retry passes 1. With mMaxRetries 3, the delays use
                // 1, 2 and 3, and the fourth failure gives reschedule(false).
                val delayMs = ErrorDelayUtil.errorDelayMillis(++mCurRetry)

                // The true callback runs later on the executor thread, not on the caller's thread.
                mService.schedule(Runnable { reschedule(true) }, delayMs, TimeUnit.MILLISECONDS)
            } else {
                reschedule(false)
            }
        }
    }

    companion object {
        /**
         * Created once and shared by every handler from create; the daemon thread does not keep
         * the JVM alive.
         */
        private val sharedService: ScheduledExecutorService by lazy {
            Executors.newScheduledThreadPool(1) { r -> Thread(r).apply { isDaemon = true } }
        }

        fun create(
            retryCodes: Set<Int>,
            maxRetries: Int,
            url: String?,
            errorEventSubject: PublishSubject<GlobalNetworkErrorEvent>
        ): RequestErrorHandler {
            // Caller codes are added to the defaults 0, 408, 500, 502, 503 and 504 rather than
            // replacing them.
            val retryCodeSet = getDefaultRetrySet() + retryCodes
            val service = sharedService
            return RequestErrorHandler(
                retryCodeSet,
                maxRetries,
                url,
                errorEventSubject,
                service
            )
        }

        private fun getDefaultRetrySet(): Set<Int> {
            return setOf(
                0,
                HttpURLConnection.HTTP_CLIENT_TIMEOUT,
                HttpURLConnection.HTTP_INTERNAL_ERROR,
                HttpURLConnection.HTTP_BAD_GATEWAY,
                HttpURLConnection.HTTP_UNAVAILABLE,
                HttpURLConnection.HTTP_GATEWAY_TIMEOUT
            )
        }
    }

    init {
        mCurRetry = 0
        mGotServerErrorOnLastResponse = false
    }
}
