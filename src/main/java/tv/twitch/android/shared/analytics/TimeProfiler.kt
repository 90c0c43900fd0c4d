package tv.twitch.android.shared.analytics

import android.os.SystemClock
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Named timers: a timer started under a type runs until it is ended under the same type, and its
 * duration (in milliseconds) and data are handed back.
 */
@Singleton
class TimeProfiler @Inject constructor() {

    class TimerInfo(
        val timerData: TimerData?,
        val totalDuration: Long
    )

    private class RunningTimer(val startTime: Long, val timerData: TimerData?)

    private val timers = HashMap<String, RunningTimer>()

    /**
     * Starts (or restarts) the timer of this type.
     */
    @JvmOverloads
    @Synchronized
    fun startTimer(type: String, timerData: TimerData? = null) {
        timers[type] = RunningTimer(SystemClock.elapsedRealtime(), timerData)
    }

    /**
     * Ends the timer of this type; null when no such timer runs.
     */
    @Synchronized
    fun endTimer(type: String): TimerInfo? {
        val timer = timers.remove(type) ?: return null
        return TimerInfo(timer.timerData, SystemClock.elapsedRealtime() - timer.startTime)
    }

    /**
     * The data of the running timer of this type, which callers may add to.
     */
    @Synchronized
    fun getTimerData(type: String): TimerData? = timers[type]?.timerData
}
