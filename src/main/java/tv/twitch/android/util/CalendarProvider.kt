package tv.twitch.android.util

import java.util.Calendar
import javax.inject.Inject

/**
 * Hands out a new Calendar set to now, so callers can be given a fixed clock.
 */
open class CalendarProvider @Inject constructor() {

    open fun getCalendarInstance(): Calendar = Calendar.getInstance()

    @get:JvmName("calendarInstanceValue")
    val calendarInstance: Calendar
        get() = getCalendarInstance()
}
