/*
 * Tests the date helpers: API timestamps are parsed into UTC instants and formatted back, and
 * chart date ranges are built from today and stepped backwards and forwards by whole days. Each
 * test asserts through the helpers' public results only, so the assertions hold whatever day the
 * suite runs on.
 */
package tv.twitch.android.util

import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateRangeUtilTest {

    private val coreDateUtil = CoreDateUtil()
    private val dateRangeUtil = DateRangeUtil()

    @Test
    fun apiDatesParseAsUtcWithOrWithoutFractionalSecondsAndFormatBack() {
        val date = coreDateUtil.getStandardizeDateString("2021-03-04T05:06:07Z")
        // The parsed date is read back through a UTC calendar so that the hour checked below does
        // not depend on the machine's default time zone.
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = date }
        assertEquals(2021, utc.get(Calendar.YEAR))
        assertEquals(Calendar.MARCH, utc.get(Calendar.MONTH))
        assertEquals(5, utc.get(Calendar.HOUR_OF_DAY))
        // Six fractional digits must parse to the very same instant as none, so the fraction is
        // not added here.
        assertEquals(date, coreDateUtil.getStandardizeDateString("2021-03-04T05:06:07.123456Z"))
        assertEquals("2021-03-04T05:06:07Z", coreDateUtil.getRFC339FormatDateString(date))
        // With an explicit millisecond pattern, ".640713473" is expected to add exactly 640 ms:
        // only the first three fractional digits count.
        assertEquals(
            date.time + 640,
            coreDateUtil.getStandardizeDateString("2021-03-04T05:06:07.640713473Z", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").time
        )
        // An unparseable string gives 0 instead of throwing.
        assertEquals(0L, coreDateUtil.getDateInMillis("not a date"))
    }

    @Test
    fun chartRangesStepByWholeDaysAndNeverPassToday() {
        val week = dateRangeUtil.getDateRangeIncludingToday(7)
        assertTrue(dateRangeUtil.isDateToday(week.endDate))
        assertFalse(dateRangeUtil.isDateRangeBeyondToday(week))

        // Worked case: if this week is today-6 to today, the previous one is expected to be
        // today-13 to today-7.
        val previous = dateRangeUtil.getPreviousDateRange(week.startDate, 7)
        // The previous range ends one day further from today than this week starts, so the two
        // ranges neither overlap nor leave a gap.
        assertEquals(1L, coreDateUtil.daysBetweenTodayAnd(previous.endDate) - coreDateUtil.daysBetweenTodayAnd(week.startDate))
        // Six days lie between start and end, which is seven days counted inclusively.
        assertEquals(6L, coreDateUtil.daysBetweenTodayAnd(previous.startDate) - coreDateUtil.daysBetweenTodayAnd(previous.endDate))
        assertTrue(previous.endDate.before(week.startDate))

        // Stepping forward again from the previous week gives back this week, day for day.
        assertEquals(week, dateRangeUtil.getNextDateRange(previous.endDate, 7))
        // One step past a range that already ends today reaches into the future.
        assertTrue(dateRangeUtil.isDateRangeBeyondToday(dateRangeUtil.getNextDateRange(week.endDate, 7)))

        assertTrue(dateRangeUtil.isDateInDateRangeInclusive(week.startDate, week))
        assertTrue(dateRangeUtil.isDateInDateRangeInclusive(week.endDate, week))
        assertFalse(dateRangeUtil.isDateInDateRangeInclusive(previous.endDate, week))
    }
}
