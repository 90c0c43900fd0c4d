/*
 * Extension functions that add retry, repeat and delay policies to RxJava Single, Completable,
 * Flowable and Observable streams. Each retry helper uses retryWhen to pair every error with an
 * attempt number from a range of maxRetries + 1. Each pair is mapped either to a timer, whose
 * emission resubscribes to the source, or to an error, which ends the stream with that throwable.
 * The exponential variants wait 2^n seconds and stop early on HTTP status classes outside the
 * retryable set. The interval variants wait a fixed delay, optionally plus random jitter drawn
 * through a shared private helper.
 */
package tv.twitch.android.network

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.random.Random
import kotlin.ranges.LongRange
import retrofit2.HttpException
import tv.twitch.android.util.HttpStatusErrorClass
import tv.twitch.android.util.Logger

/**
 * Retries a failing Single with exponential delays; errors that are not HttpException have no
 * status class, so they are retried until attempts run out.
 */
fun <T> Single<T>.exponentialBackoff(
    maxRetries: Int,
    retryableHttpErrors: Set<HttpStatusErrorClass> = setOf(HttpStatusErrorClass.SC_5XX),
    scheduler: Scheduler = Schedulers.computation(),
    logRetries: Boolean = true
): Single<T> {
    // Counts the first subscription plus each retry; with maxRetries = 3 the range yields 1..4, so
    // errors 1 to 3 are retried and the fourth is rethrown, while maxRetries = 0 rethrows the
    // first error at once.
    val maxAttempts = maxRetries + 1
    return retryWhen {
        it.zipWith(
            Flowable.range(1, maxAttempts),
            BiFunction<Throwable, Int, RetryContainer> { err, retryCount -> RetryContainer(err, retryCount) }
        )
            .flatMap { container ->
                val httpStatusErrorClass = (container.throwable as? HttpException)?.let { HttpStatusErrorClass.from(it.code()) }
                // Because && binds tighter than ||, this gives up when the HTTP class is known and
                // not retryable, or when the last allowed attempt has failed.
                if (httpStatusErrorClass != null && !retryableHttpErrors.contains(httpStatusErrorClass) || container.retryCount == maxAttempts) {
                    Flowable.error(container.throwable)
                } else {
                    if (logRetries) Logger.v("Retrying... retryCount = ${container.retryCount}")
                    // Waits 2^retryCount seconds before resubscribing: 2, 4 and 8 seconds for
                    // retries 1, 2 and 3.
                    Flowable.timer(2.0.pow(container.retryCount.toDouble()).toLong(), TimeUnit.SECONDS, scheduler)
                }
            }
    }
}

/**
 * Same policy as the overload above, but the caller's terminalCondition can also stop retrying for
 * any throwable.
 */
fun <T> Single<T>.exponentialBackoff(
    maxRetries: Int,
    retryableHttpErrors: Set<HttpStatusErrorClass> = setOf(HttpStatusErrorClass.SC_5XX),
    scheduler: Scheduler = Schedulers.computation(),
    logRetries: Boolean = true,
    terminalCondition: (Throwable) -> Boolean
): Single<T> {
    val maxAttempts = maxRetries + 1
    return retryWhen {
        it.zipWith(
            Flowable.range(1, maxAttempts),
            BiFunction<Throwable, Int, RetryContainer> { err, retryCount -> RetryContainer(err, retryCount) }
        )
            .flatMap { container ->
                val httpStatusErrorClass = (container.throwable as? HttpException)?.let { HttpStatusErrorClass.from(it.code()) }
                // terminalCondition is evaluated last, so it runs only when the status and attempt
                // checks have not already ended the stream.
                if (httpStatusErrorClass != null && !retryableHttpErrors.contains(httpStatusErrorClass) || container.retryCount == maxAttempts || terminalCondition(container.throwable)) {
                    Flowable.error(container.throwable)
                } else {
                    if (logRetries) Logger.v("Retrying... retryCount = ${container.retryCount}")
                    Flowable.timer(2.0.pow(container.retryCount.toDouble()).toLong(), TimeUnit.SECONDS, scheduler)
                }
            }
    }
}

/**
 * Retries every error, whatever its type, after delayMillis plus random jitter; each caught error
 * is logged at error level before the attempt check.
 */
fun <T> Single<T>.retryWithInterval(
    maxRetries: Int,
    delayMillis: Long,
    jitterRangeSec: LongRange = 0L..0L,
    scheduler: Scheduler = Schedulers.computation(),
    logRetries: Boolean = true
): Single<T> {
    val maxAttempts = maxRetries + 1
    return retryWhen {
        it.zipWith(
            Flowable.range(1, maxAttempts),
            BiFunction<Throwable, Int, RetryContainer> { err, retryCount ->
                if (logRetries) Logger.e("Caught Retryable error", err)
                RetryContainer(err, retryCount)
            }
        )
            .flatMap { container ->
                if (container.retryCount == maxAttempts) {
                    Flowable.error(container.throwable)
                } else {
                    if (logRetries) Logger.v("Retrying... retryCount = ${container.retryCount}")
                    // The jitter is drawn afresh for each retry, so successive delays can differ.
                    Flowable.timer(delayMillis + getJitterInMillis(jitterRangeSec), TimeUnit.MILLISECONDS, scheduler)
                }
            }
    }
}

/**
 * Delays subscription to this Single by a random jitter; flatMap subscribes to the receiver only
 * after the timer emits.
 */
fun <T> Single<T>.withJitter(jitterRangeSec: LongRange, scheduler: Scheduler) =
    Single.timer(getJitterInMillis(jitterRangeSec), TimeUnit.MILLISECONDS, scheduler).flatMap { this }

// An empty range (such as 0..0) makes nextLong throw, which means no jitter.
private fun getJitterInMillis(range: LongRange) =
    try {
        // Seconds are converted to milliseconds before drawing, and nextLong excludes its upper
        // bound, so 2L..5L yields 2000 to 4999 ms.
        Random.nextLong(TimeUnit.SECONDS.toMillis(range.first), TimeUnit.SECONDS.toMillis(range.last))
    } catch (ignored: IllegalArgumentException) {
        0L
    }

/**
 * Resubscribes after each completion, waiting delayMillis between runs, so the source runs up to
 * maxRepeats + 1 times; maxRepeats = 2 gives three runs.
 */
fun <T> Observable<T>.repeatWithInterval(
    maxRepeats: Int,
    delayMillis: Long,
    scheduler: Scheduler = Schedulers.computation()
): Observable<T> {
    val maxAttempts = maxRepeats + 1
    return repeatWhen { observable ->
        observable.zipWith(
            Observable.range(1, maxAttempts),
            BiFunction<Any, Int, RepeatContainer> { obj, repeatCount -> RepeatContainer(obj, repeatCount) }
        )
            .flatMap { container ->
                if (container.retryCount == maxAttempts) {
                    // The final completion maps to no signal, so no further run is triggered.
                    Observable.empty()
                } else {
                    Observable.timer(delayMillis, TimeUnit.MILLISECONDS, scheduler)
                }
            }
    }
}

/**
 * Completable form of the exponential backoff above, with the same status filtering and 2^n second
 * delays.
 */
fun Completable.exponentialBackoff(
    maxRetries: Int,
    retryableHttpErrors: Set<HttpStatusErrorClass> = setOf(HttpStatusErrorClass.SC_5XX),
    scheduler: Scheduler = Schedulers.computation(),
    logRetries: Boolean = true
): Completable {
    val maxAttempts = maxRetries + 1
    return retryWhen {
        it.zipWith(
            Flowable.range(1, maxAttempts),
            BiFunction<Throwable, Int, RetryContainer> { err, retryCount -> RetryContainer(err, retryCount) }
        )
            .flatMap { container ->
                val httpStatusErrorClass = (container.throwable as? HttpException)?.let { HttpStatusErrorClass.from(it.code()) }
                if (httpStatusErrorClass != null && !retryableHttpErrors.contains(httpStatusErrorClass) || container.retryCount == maxAttempts) {
                    Flowable.error(container.throwable)
                } else {
                    if (logRetries) Logger.v("Retrying... retryCount = ${container.retryCount}")
                    Flowable.timer(2.0.pow(container.retryCount.toDouble()).toLong(), TimeUnit.SECONDS, scheduler)
                }
            }
    }
}

/**
 * Fixed-delay retry for Flowable: every error is retried after delayMillis, with no logging,
 * jitter or status filtering, until maxRetries + 1 attempts have failed.
 */
fun <T> Flowable<T>.retryWithInterval(
    maxRetries: Int,
    delayMillis: Long,
    scheduler: Scheduler = Schedulers.computation()
): Flowable<T> {
    val maxAttempts = maxRetries + 1
    return retryWhen {
        it.zipWith(
            Flowable.range(1, maxAttempts),
            BiFunction<Throwable, Int, RetryContainer> { err, retryCount -> RetryContainer(err, retryCount) }
        )
            .flatMap { container ->
                if (container.retryCount == maxAttempts) {
                    Flowable.error(container.throwable)
                } else {
                    Flowable.timer(delayMillis, TimeUnit.MILLISECONDS, scheduler)
                }
            }
    }
}

/**
 * An error paired with the number of the attempt that produced it.
 */
data class RetryContainer(val throwable: Throwable, val retryCount: Int)

/**
 * A completion paired with the number of the run that completed.
 */
data class RepeatContainer(val obj: Any, val retryCount: Int)
