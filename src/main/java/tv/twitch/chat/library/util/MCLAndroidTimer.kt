package tv.twitch.chat.library.util

import java.util.Timer
import java.util.TimerTask

class MCLAndroidTimer(private val name: String): MCLTimer {

    private var timer: TimerTask? = null
    private var timerThread: Timer? = null
    private fun setTimer(newTimer: TimerTask?) {
        timer?.cancel()
        timerThread?.cancel()
        timerThread = null
        timer = newTimer
    }

    /**
     * A null or non-positive period runs the action once after delay milliseconds; otherwise it
     * repeats every period milliseconds.
     */
    override fun start(period: Long?, delay: Long, action: () -> Unit) {
        val t = Timer(name, false)
        val tt: TimerTask = if (period == null || period <= 0) {
            val tmpTimer = object : TimerTask() {
                override fun run() {
                    action()
                }
            }
            t.schedule(tmpTimer, delay)
            tmpTimer
        } else {
            val tmpTimer = object: TimerTask() {
                override fun run() {
                    action()
                }
            }
            t.schedule(tmpTimer, delay, period)
            tmpTimer
        }
        // Cancels any earlier task first, so each instance keeps at most one task scheduled.
        setTimer(tt)
        timerThread = t
    }

    override fun cancel() {
        setTimer(null)
    }
}
