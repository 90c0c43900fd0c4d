/*
 * Runs a callback on a java.util.Timer, either once or repeatedly, and keeps at most one stored
 * timer per instance. Each start builds a new non-daemon Timer thread named after the instance and
 * schedules the action on it. It then cancels whichever timer was stored before. cancel stores
 * null, which stops the current timer.
 */
package tv.twitch.chat.library.util

import java.util.Timer
import java.util.TimerTask

class MCLAndroidTimer(private val name: String): MCLTimer {

    /** Each start makes its own Timer; cancelling it drops its task and ends its thread. */
    private var timer: Timer? = null
    private fun setTimer(newTimer: Timer?) {
        timer?.cancel()
        timer = newTimer
    }

    override fun start(period: Long?, delay: Long, action: () -> Unit) {
        val t = Timer(name, false)
        // A null, zero or negative period means a single run; e.g. period 0 with delay 500 runs
        // the action once, after 500 ms.
        if (period == null || period <= 0) {
            val tmpTimer = object : TimerTask() {
                override fun run() {
                    action()
                }
            }
            t.schedule(tmpTimer, delay)
        } else {
            val tmpTimer = object: TimerTask() {
                override fun run() {
                    action()
                }
            }
            t.schedule(tmpTimer, delay, period)
        }
        setTimer(t)
    }

    override fun cancel() {
        setTimer(null)
    }
}
