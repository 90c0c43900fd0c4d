package tv.twitch.android.shared.analytics

import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * How long the app has been up, counted from when this class is first loaded at app start.
 */
object UpTimeCalculator {
    private var appStartElapsedRealtime: Long = SystemClock.elapsedRealtime()

    /**
     * Called by the application first thing in its onCreate, so uptime counts from there.
     */
    @JvmStatic
    fun onAppStarted() {
        appStartElapsedRealtime = SystemClock.elapsedRealtime()
    }

    /**
     * The SystemClock.elapsedRealtime() (ms) at which the app started; callers measure durations
     * against elapsedRealtime.
     */
    @JvmStatic
    fun getAppStartTimeStamp(): Long = appStartElapsedRealtime

    @JvmStatic
    fun currentUpTimeSeconds(): Long =
        TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - appStartElapsedRealtime)
}
