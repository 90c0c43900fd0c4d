package tv.twitch.android.util

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Timers as Flowables, so callers can be given another clock.
 */
class TwitchTimer @Inject constructor() {

    /**
     * Emits 0 once, after [time] in [unit] (on the computation scheduler).
     */
    fun delay(time: Long, unit: TimeUnit): Flowable<Long> = Flowable.timer(time, unit)

    fun delay(time: Int, unit: TimeUnit): Flowable<Long> = delay(time.toLong(), unit)
}
