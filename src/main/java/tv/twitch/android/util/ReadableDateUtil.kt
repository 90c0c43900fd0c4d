package tv.twitch.android.util

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Short human-readable dates in the device's locale (the locale orders the fields).
 */
class ReadableDateUtil @Inject constructor() {

    /** e.g. "Mar 4, 2021" */
    fun getShortMonthDayYearDateString(date: Date): String = format(date, "MMMdyyyy")

    /** e.g. "Thu, Mar 4" */
    fun getShortWeekdayShortMonthDayDateString(date: Date): String = format(date, "EEEMMMd")

    /** e.g. "Mar 4" */
    fun getShortMonthDayDateString(date: Date): String = format(date, "MMMd")

    private fun format(date: Date, skeleton: String): String {
        val locale = Locale.getDefault()
        return SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, skeleton), locale).format(date)
    }
}
