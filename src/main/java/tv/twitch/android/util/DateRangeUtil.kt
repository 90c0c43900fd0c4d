package tv.twitch.android.util

import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Builds whole-day [DateRange]s in the device's time zone: a range starts at the first moment of
 * its first day and ends at the last millisecond of its last day.
 */
class DateRangeUtil @Inject constructor() {

    /**
     * The [numDays] days that end with today.
     */
    fun getDateRangeIncludingToday(numDays: Int): DateRange = getDateRangeUpToDate(Date(), numDays)

    /**
     * The [numDays] days that end with the day of [endDate].
     */
    fun getDateRangeUpToDate(endDate: Date, numDays: Int): DateRange {
        val end = endOfDay(endDate)
        val start = startOfDay(endDate).apply { add(Calendar.DAY_OF_YEAR, -(numDays - 1)) }
        return DateRange(start.time, end.time)
    }

    /**
     * The [numDays] days that follow the day of [endDate].
     */
    fun getNextDateRange(endDate: Date, numDays: Int): DateRange {
        val nextDay = startOfDay(endDate).apply { add(Calendar.DAY_OF_YEAR, 1) }
        val end = endOfDay(nextDay.time).apply { add(Calendar.DAY_OF_YEAR, numDays - 1) }
        return DateRange(nextDay.time, end.time)
    }

    /**
     * The [numDays] days that come before the day of [startDate].
     */
    fun getPreviousDateRange(startDate: Date, numDays: Int): DateRange {
        val previousDay = startOfDay(startDate).apply { add(Calendar.DAY_OF_YEAR, -1) }
        return getDateRangeUpToDate(previousDay.time, numDays)
    }

    /**
     * True when the range ends after today.
     */
    fun isDateRangeBeyondToday(dateRange: DateRange): Boolean =
        dateRange.endDate.after(endOfDay(Date()).time)

    fun isDateToday(date: Date): Boolean = isDateInDay(date, Date())

    /**
     * True when both dates fall on the same calendar day.
     */
    fun isDateInDay(date: Date, day: Date): Boolean {
        val first = Calendar.getInstance().apply { time = date }
        val second = Calendar.getInstance().apply { time = day }
        return first.get(Calendar.ERA) == second.get(Calendar.ERA) &&
            first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * True when [date] is inside the range, its ends included.
     */
    fun isDateInDateRangeInclusive(date: Date, dateRange: DateRange): Boolean =
        !date.before(dateRange.startDate) && !date.after(dateRange.endDate)

    private fun startOfDay(date: Date): Calendar = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private fun endOfDay(date: Date): Calendar = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }
}
