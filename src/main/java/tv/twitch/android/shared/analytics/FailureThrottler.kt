/*
 * Keeps send-outcome counters behind the instance lock: totals only grow, a success zeroes the
 * current failure streak, a failure extends it, and either outcome resets the current tick to
 * zero.
 */
package tv.twitch.android.shared.analytics

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FailureThrottler @Inject constructor() {

    companion object {
        private val MAX_THROTTLING_TICKS = 120.0
    }

    var totalFailures: Int = 0
    var totalSuccesses: Int = 0
    var mCurrentFailureCount: Int = 0
    var mCurrentTick: Int = 0

    @Synchronized
    fun onSuccess() {
        totalSuccesses++

        mCurrentTick = 0
        mCurrentFailureCount = 0
    }

    @Synchronized
    fun onFailure() {
        totalFailures++

        mCurrentTick = 0
        mCurrentFailureCount++
    }

}
