package tv.twitch.android.util

import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Parses the API's UTC date strings and formats dates and durations.
 */
class CoreDateUtil @Inject constructor() {

    /**
     * Parses an API date string (UTC, "yyyy-MM-dd'T'HH:mm:ss'Z'" by default; fractional seconds
     * are accepted too when the default format is used).
     *
     * @throws ParseException when the string does not match.
     */
    @JvmOverloads
    @Throws(ParseException::class)
    fun getStandardizeDateString(dateString: String, format: String = STANDARD_DATE_FORMAT): Date {
        return when {
            format == STANDARD_DATE_FORMAT -> parseUtc(stripFractionalSeconds(dateString), format)
            format.contains(MILLIS_PATTERN) -> parseUtc(toMillisFraction(dateString), format)
            else -> parseUtc(dateString, format)
        }
    }

    /**
     * Same parse as [getStandardizeDateString].
     */
    @JvmOverloads
    @Throws(ParseException::class)
    fun parseStandardizeDate(dateString: String, format: String = STANDARD_DATE_FORMAT): Date =
        getStandardizeDateString(dateString, format)

    /**
     * The date's epoch milliseconds, or 0 when the string cannot be parsed.
     */
    @JvmOverloads
    fun getDateInMillis(dateString: String, format: String = STANDARD_DATE_FORMAT): Long {
        return try {
            getStandardizeDateString(dateString, format).time
        } catch (e: ParseException) {
            Logger.e("Unable to parse date: $dateString", e)
            0L
        }
    }

    fun getCurrentTimeInMillis(): Long = System.currentTimeMillis()

    @get:JvmName("currentTimeInMillisValue")
    val currentTimeInMillis: Long
        get() = getCurrentTimeInMillis()

    fun getDateFromMillis(millis: Long): Date = Date(millis)

    /**
     * Whole calendar days from [date] to today in the device's time zone: positive for a past
     * date, negative for a future one, 0 for today.
     */
    fun daysBetweenTodayAnd(date: Date): Long {
        val today = startOfDay(Calendar.getInstance())
        val target = startOfDay(Calendar.getInstance().apply { time = date })
        // Daylight saving shifts a day by an hour, so round to the nearest whole day.
        val diff = today.timeInMillis - target.timeInMillis
        return Math.round(diff.toDouble() / TimeUnit.DAYS.toMillis(1))
    }

    /**
     * The date as an RFC 3339 string in UTC, e.g. "2021-03-04T05:06:07Z".
     */
    fun getRFC339FormatDateString(date: Date): String = formatUtc(date, STANDARD_DATE_FORMAT)

    @Throws(ParseException::class)
    fun parseRFC3339FormatDateString(dateString: String): Date = getStandardizeDateString(dateString)

    /**
     * Parses an ISO 8601 date-time ("2021-03-04T05:06:07Z", with or without fractional seconds)
     * or a plain date ("2021-03-04", taken as midnight UTC).
     */
    @Throws(ParseException::class)
    fun parseISO8601FormatDateString(dateString: String): Date {
        return if (dateString.contains('T')) {
            getStandardizeDateString(dateString)
        } else {
            parseUtc(dateString, ISO_8601_DAY_FORMAT)
        }
    }

    fun convertTimeToISO8601FormattedString(timeInMillis: Long): String =
        formatUtc(Date(timeInMillis), ISO_8601_MILLIS_FORMAT)

    fun convertCurrentTimeToISO8601FormattedString(): String =
        convertTimeToISO8601FormattedString(getCurrentTimeInMillis())

    /**
     * The date with date and time in the device's locale and time zone.
     */
    fun getLocalizedDateAndTimeString(date: Date): String =
        java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT)
            .format(date)

    /**
     * The time (epoch seconds) as a date in the device's locale. [skeleton] names the fields to
     * show (e.g. "M/d"); the locale decides their order and separators.
     */
    @JvmOverloads
    fun getLocalizedDateString(timeInSeconds: Long, skeleton: String? = null): String {
        val date = Date(TimeUnit.SECONDS.toMillis(timeInSeconds))
        return if (skeleton == null) {
            java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(date)
        } else {
            val locale = Locale.getDefault()
            SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, skeleton), locale).format(date)
        }
    }

    /**
     * Seconds as "H:MM:SS", or "M:SS" under an hour.
     */
    fun convertSecondsToHMS(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = (seconds / 60) % 60
        val secs = seconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.US, "%d:%02d", minutes, secs)
        }
    }

    fun convertSecondsToHMS(seconds: Int): String = convertSecondsToHMS(seconds.toLong())

    private fun startOfDay(calendar: Calendar): Calendar = calendar.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private fun parseUtc(dateString: String, format: String): Date =
        SimpleDateFormat(format, Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
            isLenient = false
        }.parse(dateString) ?: throw ParseException("Unparseable date: $dateString", 0)

    private fun formatUtc(date: Date, format: String): String =
        SimpleDateFormat(format, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    /**
     * "2021-03-04T05:06:07.123456Z" -> "2021-03-04T05:06:07Z"; other strings are unchanged.
     */
    private fun stripFractionalSeconds(dateString: String): String =
        FRACTIONAL_SECONDS.replace(dateString, "")

    /**
     * Cuts or pads the fraction of seconds to the three digits of a millisecond pattern:
     * "05:06:07.123456Z" -> "05:06:07.123Z", "05:06:07.5Z" -> "05:06:07.500Z", and adds ".000"
     * when there is none.
     */
    private fun toMillisFraction(dateString: String): String {
        val match = SECONDS_AND_FRACTION.find(dateString) ?: return dateString
        val fraction = match.groupValues[2].padEnd(3, '0').take(3)
        return dateString.replaceRange(match.range, "${match.groupValues[1]}.$fraction")
    }

    companion object {
        const val STANDARD_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        private const val ISO_8601_MILLIS_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        private const val ISO_8601_DAY_FORMAT = "yyyy-MM-dd"
        private const val MILLIS_PATTERN = "ss.SSS"
        private val FRACTIONAL_SECONDS = Regex("""(?<=:\d\d)\.\d+(?=Z$)""")
        private val SECONDS_AND_FRACTION = Regex("""(:\d\d)(?:\.(\d*))?(?=Z$)""")
    }
}
