package tv.twitch.android.core.strings

import android.content.Context
import java.text.DateFormat
import java.text.FieldPosition
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.replaceAtEnd

class DateUtil @Inject constructor() {
    companion object {

        /**
         * Convert seconds to a HH:MM:SS string through the use of #convertSecondsToHMSArray(Long)
         * @return A string formatted according to X:MM:SS
         */
        @JvmStatic
        fun convertSecondsToHMS(seconds: Long, includeHoursIfZero: Boolean = false): String {
            // Example: 3725 seconds gives "1:02:05", "01:02:05" with includeHoursIfZero, and 125
            // seconds gives "2:05".
            val hms = convertSecondsToHMSArray(seconds)
            var timeString: String
            if (includeHoursIfZero) {
                timeString = String.format("%02d:%02d:%02d", hms[0], hms[1], hms[2])
            } else if (hms[0] > 0) {
                // format as hours:minutes:seconds
                timeString = String.format("%d:%02d:%02d", hms[0], hms[1], hms[2])
            } else {
                // format as minutes:seconds
                timeString = String.format("%d:%02d", hms[1], hms[2])
            }
            return timeString
        }

        /**
         * The same for a length held as an Int (video and clip lengths).
         */
        @JvmStatic
        fun convertSecondsToHMS(seconds: Int): String = convertSecondsToHMS(seconds.toLong())

        /**
         * Delineates the time in seconds into hours, minutes, and seconds.
         * @return A 3 Array of LongS with positions 0, 1, 2 respectively representing the
         *         hours, minutes, and seconds, respectively.
         */
        @JvmStatic
        fun convertSecondsToHMSArray(seconds: Long): LongArray {
            val hms = LongArray(3)
            // e.g. given 14400s, get hours, then get minutes, then seconds
            hms[0] = seconds / 3600
            // Example: 3725 gives [1, 2, 5]. Negative input yields negative parts, because / and %
            // keep the sign.
            hms[1] = (seconds / 60) % 60
            hms[2] = seconds % 60
            return hms
        }

        fun getFormattedDateString(context: Context, timeStamp: Long, referenceDate: Date = Date()): String {
            // The bool is true when an absolute date (rather than a relative one) is returned
            return getFormattedDateString(context, Date(timeStamp), referenceDate = referenceDate).first
        }

        /**
         * Abstracts over CoreDateUtil to change functionality
         * from outputting the date to displaying a more user
         * friendly format.
         *
         * @param dateString the date string to format.
         */
        @JvmStatic
        fun formatRelativeDateString(context: Context, dateString: String): String {
            return try {
                // An unparseable input string yields an empty result rather than an exception.
                getFormattedDateString(context, CoreDateUtil().getStandardizeDateString(dateString)).first
            } catch (ex: ParseException) {
                ""
            }
        }

        fun getFormattedDateString(context: Context, date: Date, locale: Locale = Locale.getDefault(), referenceDate: Date = Date()): Pair<String, Boolean> {
            // Formats a date into "Just now", "Today", 'Yesterday' or into an actual date for dates before yesterday
            val now = Calendar.getInstance()
            now.time = referenceDate
            val thisDay = Calendar.getInstance()
            thisDay.time = date
            // A date later than referenceDate gives a negative difference, so future dates also
            // land in "Just now", as does anything up to ten whole minutes old.
            return if (TimeUnit.MILLISECONDS.toMinutes(now.timeInMillis - thisDay.timeInMillis) <= 10) {
                Pair(context.getString(R.string.just_now), false)
            } else if (isSameDay(thisDay, now)) {
                Pair(context.getString(R.string.today), false)
            } else {
                // From here on `now` holds the day before referenceDate, so the year check below
                // uses referenceDate itself.
                now.add(Calendar.DAY_OF_YEAR, -1)
                if (isSameDay(thisDay, now)) {
                    Pair(context.getString(R.string.yesterday), false)
                } else {
                    // The Boolean is true only in the two absolute-date branches;
                    // getLastLiveDateString uses it to choose its wording.
                    if (isSameYear(thisDay, Calendar.getInstance().apply { time = referenceDate })) {
                        Pair(localizedDayMonthDate(date, locale), true)
                    } else {
                        Pair(SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(date), true)
                    }
                }
            }
        }

        fun localizedDayMonthDate(date: Date, locale: Locale): String {
            val format = DateFormat.getDateInstance(DateFormat.LONG, locale)

            // The FieldPosition records where the year was written in the long format so that
            // exact span can be cut out. If the format has no year field, both indices stay 0 and
            // nothing is removed.
            val fieldPosition = FieldPosition(DateFormat.YEAR_FIELD)
            val formattedDate = StringBuffer().let {
                // Clear year in format
                format.format(date, it, fieldPosition)
                it.replace(fieldPosition.beginIndex, fieldPosition.endIndex, "")
                it.toString()
            }

            return with(formattedDate) {
                // Removing the year can leave a year marker at the start or punctuation at either
                // end. This strips those, drops trailing words that went with the year, and
                // collapses the doubled space or orphaned comma left in the middle.
                trimStart('年', '년').trim(' ', '.', ',', '-', '/').let {
                    it.replaceAtEnd(" de", "")
                            .replaceAtEnd("  г", "")
                            .replaceAtEnd(" năm", "")
                            .replaceAtEnd(" ค.ศ", "")
                            .replace(" , ", " ")
                            .replace("  ", " ")
                }
            }
        }

        /**
         * @param calendar1
         * @param calendar2
         * @return True if `calendar1` occurred on the same year and day as `calendar2`; false otherwise
         */
        fun isSameDay(calendar1: Calendar,
                              calendar2: Calendar): Boolean {
            // Note that the DAY_OF_YEAR is different to YEAR!
            return isSameYear(calendar1, calendar2) &&
                    calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
        }

        /**
         * @return True if `otherDayThisYear` occurred on the same year as `today`; false otherwise
         */
        private fun isSameYear(today: Calendar,
                               otherDayThisYear: Calendar): Boolean {
            // Only YEAR is compared. isSameDay adds the DAY_OF_YEAR check on top.
            return today.get(Calendar.YEAR) == otherDayThisYear.get(Calendar.YEAR)
        }

        /**
         * Returns the time since a given date as a string in the format: `HH:MM:SS`
         */
        fun timeSinceDateString(dateString: String): String {
            val date = try {
                CoreDateUtil().getStandardizeDateString(dateString)
            } catch (e: ParseException) {
                // A parse failure returns an empty string.
                return ""
            }
            val now = Calendar.getInstance()
            val thisDay = Calendar.getInstance()
            thisDay.time = date
            val duration = now.timeInMillis - thisDay.timeInMillis
            // Hours are not wrapped into days, so 26 hours elapsed reads "26:00:00". A future date
            // yields negative fields.
            return String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(duration), TimeUnit.MILLISECONDS.toMinutes(duration) % TimeUnit.HOURS.toMinutes(1), TimeUnit.MILLISECONDS.toSeconds(duration) % TimeUnit.MINUTES.toSeconds(1))
        }

        fun daysBetweenTodayAnd(targetDate: Date, now: Calendar): Long {
            // abs makes the direction irrelevant, and toDays truncates, so 47 hours apart counts
            // as 1 day.
            return abs(TimeUnit.MILLISECONDS.toDays(now.timeInMillis - targetDate.time))
        }

        fun hoursBetweenTodayAnd(targetDate: Date, now: Calendar): Long {
            return abs(TimeUnit.MILLISECONDS.toHours(now.timeInMillis - targetDate.time))
        }

        fun minutesBetweenTodayAnd(targetDate: Date, now: Calendar): Long {
            return abs(TimeUnit.MILLISECONDS.toMinutes(now.timeInMillis - targetDate.time))
        }

        fun secondsBetweenTodayAnd(targetDate: Date, now: Calendar): Long {
            return abs(TimeUnit.MILLISECONDS.toSeconds(now.timeInMillis - targetDate.time))
        }

        fun largestWholeTimePeriodWithLocalizedUnit(context: Context, targetDate: Date, now: Calendar = Calendar.getInstance()): String {
            val millisElapsedAsDays = this.daysBetweenTodayAnd(targetDate, now).toInt()
            val millisElapsedAsHours = this.hoursBetweenTodayAnd(targetDate, now).toInt()
            val millisElapsedAsMinutes = this.minutesBetweenTodayAnd(targetDate, now).toInt()
            val millisElapsedAsSeconds = this.secondsBetweenTodayAnd(targetDate, now).toInt()

            // Picks the largest unit with a nonzero whole count, e.g. 90 minutes gives hours = 1,
            // so the result is "1 hour".
            return when {
                millisElapsedAsDays != 0 -> context.resources.getQuantityString(R.plurals.days_period, millisElapsedAsDays, millisElapsedAsDays)
                millisElapsedAsHours != 0 -> context.resources.getQuantityString(R.plurals.hours_period, millisElapsedAsHours, millisElapsedAsHours)
                millisElapsedAsMinutes != 0 -> context.resources.getQuantityString(R.plurals.minutes_period, millisElapsedAsMinutes, millisElapsedAsMinutes)
                else -> context.resources.getQuantityString(R.plurals.seconds_period, max(millisElapsedAsSeconds, 1), max(millisElapsedAsSeconds, 1))
            }
        }

        fun localizedDate(context: Context, date: Date?): String? {
            return NullableUtils.ifNotNull(android.text.format.DateFormat.getLongDateFormat(context), date) { dateFormat, buildDate ->
                dateFormat.format(buildDate)?.let { formattedDate ->
                    // Append the time when it can be formatted, otherwise keep the date alone
                    android.text.format.DateFormat.getTimeFormat(context)?.format(buildDate)?.let {
                        // When a time format is available, date and time are combined through one
                        // string resource, so each locale controls their order.
                        context.getString(R.string.build_date_time, formattedDate, it)
                    } ?: formattedDate
                }
            }
        }

        fun getRelativeTimeDate(context: Context, date: Date): CharSequence {
            val now = Calendar.getInstance() // todays date

            val thisDay = Calendar.getInstance()
            thisDay.time = date


            val timeAgo: String
            val duration = now.timeInMillis - thisDay.timeInMillis
            val minutes = TimeUnit.MILLISECONDS.toMinutes(duration).toInt()
            val hours = TimeUnit.MILLISECONDS.toHours(duration).toInt()
            val days = TimeUnit.MILLISECONDS.toDays(duration).toInt()

            // This also catches future dates, since their duration is negative.
            if (duration < TimeUnit.MINUTES.toMillis(1)) {
                timeAgo = context.getString(R.string.just_now)
            } else if (minutes < 60) { // if less then an hour
                timeAgo = context.resources.getQuantityString(R.plurals.minutes_ago, minutes, minutes) // 59m
            } else if (hours < 24) { // if less then a day
                timeAgo = context.resources.getQuantityString(R.plurals.hours_ago, hours, hours) // 10h
            } else if (days < 2) {
                timeAgo = context.getString(R.string.yesterday)
            } else if (days < 7) { // if less then a week
                timeAgo = context.resources.getQuantityString(R.plurals.days_ago, days, days) // 2d
            } else if (days < 30) {  // if less then a month
                timeAgo = context.resources.getQuantityString(R.plurals.weeks_ago, days / 7, days / 7) // 3w
            } else if (days < 30 * 12) {
                timeAgo = context.resources.getQuantityString(R.plurals.months_ago, days / 30, days / 30) // 5m
            } else {
                timeAgo = context.resources.getQuantityString(R.plurals.years_ago, days / 360, days / 360) // 10y
            }

            return timeAgo
        }

        fun getLastLiveDateString(context: Context, date: Date, isBolded: Boolean): String {

            val (formattedTimeString, isAbsoluteDayMonth) = getFormattedDateString(context, date)

            // Absolute dates and relative words ("Today", "Just now") need different surrounding
            // phrasing, and each has a bolded variant.
            return if (isAbsoluteDayMonth) {
                if (isBolded) {
                    context.getString(R.string.last_live_absolute_date_bolded, formattedTimeString)
                } else {
                    context.getString(R.string.last_live_absolute_date, formattedTimeString)
                }
            } else {
                if (isBolded) {
                    context.getString(R.string.last_live_relative_time_bolded, formattedTimeString)
                } else {
                    context.getString(R.string.last_live_relative_time, formattedTimeString)
                }
            }
        }

        /**
         * Returns an appropriate string if the date is today or tomorrow,
         * otherwise displays the full name for the day.
         *
         * @param date
         */
        fun getDayOfWeekWithTodayTomorrow(context: Context, date: Date): String {
            val formatter = SimpleDateFormat("EEEE", Locale.getDefault())
            val now = Calendar.getInstance()
            val tomorrow = Calendar.getInstance()
            // Both today and tomorrow are taken from the current clock, not from `date`.
            tomorrow.add(Calendar.DAY_OF_YEAR, 1)
            val thisDay = Calendar.getInstance()
            thisDay.time = date

            return when {
                isSameDay(thisDay, now) -> context.getString(R.string.today)
                isSameDay(thisDay, tomorrow) -> context.getString(R.string.tomorrow)
                else -> formatter.format(date.time)
            }
        }

        /**
         * Converts a month number to a localized month.
         * Months starts from 1-12 like January-December
         *
         * @param monthNumber
         * @param locale
         * @return The localized month string
         */
        fun monthNumberToLocalizedMonthName(monthNumber: Int, locale: Locale = Locale.getDefault()): String {
            val monthCal = Calendar.getInstance()
            // Calendar.MONTH is zero-based, so month 1 maps to index 0.
            monthCal.set(Calendar.MONTH, monthNumber - 1)
            monthCal.set(Calendar.DAY_OF_MONTH, 1) // otherwise it will use the current day and there won't be a 31/Feb etc.
            val monthPattern = "MMMM"
            val monthFormat = SimpleDateFormat(monthPattern, locale)
            return monthFormat.format(monthCal.time)
        }

        /**
         * Formats a timespan from a TimeUnit into a human readable string
         *
         * @param timespan Timespan length
         * @param timeUnit Timeunit of the timespan
         * @return String in the format: "(x months [y weeks] | x weeks [y days] | x days [y hours] | x hours [y minutes] | x minutes [y seconds] | x seconds."
         */
        fun formatTimespanFromTimeUnit(timespan: Long, timeUnit: TimeUnit, context: Context, isShort: Boolean = false): String {
            // Every unit is truncated from the same timespan, and hours, minutes and seconds wrap
            // within their parent unit, e.g. 26 hours gives days = 1 and hours = 2.
            val days = timeUnit.toDays(timespan).toInt()
            val months = days / 30
            val weeks = days / 7
            val hours = timeUnit.toHours(timespan).toInt() % 24 // exclude days since we're comparing
            val minutes = timeUnit.toMinutes(timespan).toInt() % 60
            val seconds = timeUnit.toSeconds(timespan).toInt() % 60
            val monthsPluralRes = if (isShort) R.plurals.x_months_short else R.plurals.x_months
            val weeksPluralRes = if (isShort) R.plurals.x_weeks_short else R.plurals.x_weeks
            val daysPluralRes = if (isShort) R.plurals.x_days_short else R.plurals.x_days
            val hoursPluralRes = if (isShort) R.plurals.x_hours_short else R.plurals.x_hours
            val minutesPluralRes = if (isShort) R.plurals.x_minutes_short else R.plurals.x_minutes
            val secondsPluralRes = if (isShort) R.plurals.x_seconds_short else R.plurals.x_seconds

            return when {
                // The month remainder is shown as weeks, e.g. 45 days gives 1 month and 15
                // leftover days, which is "1 month, 2 weeks".
                months > 0 -> timeFormatHelper(context, months, monthsPluralRes, (days - months * 30) / 7, weeksPluralRes)
                weeks > 0 -> timeFormatHelper(context, weeks, weeksPluralRes, days % 7, daysPluralRes)
                days > 0 -> timeFormatHelper(context, days, daysPluralRes, hours, hoursPluralRes)
                hours > 0 -> timeFormatHelper(context, hours, hoursPluralRes, minutes, minutesPluralRes)
                minutes > 0 -> timeFormatHelper(context, minutes, minutesPluralRes, seconds, secondsPluralRes)
                else -> context.resources.getQuantityString(secondsPluralRes, seconds, seconds)
            }
        }

        private fun timeFormatHelper(context: Context, time1: Int, time1Res: Int, time2: Int, time2Res: Int): String {
            // The second unit is omitted when it is zero, so 14 days reads "2 weeks" rather than
            // "2 weeks, 0 days".
            return if (time2 > 0) {
                context.getString(R.string.time_combination_string,
                        context.resources.getQuantityString(time1Res, time1, time1),
                        context.resources.getQuantityString(time2Res, time2, time2))
            } else {
                context.resources.getQuantityString(time1Res, time1, time1)
            }
        }

        /**
         * Formats Date to hh:mma or HH:mm depending on device system 24 hour setting

         * @param date Date to format
         * *
         * @return String as hh:mma or HH:mma
         */
        fun formatTimeFor24HourFormat(context: Context, date: Date): String {
            val formatString: String
            if (android.text.format.DateFormat.is24HourFormat(context)) {
                // The skeleton lets the platform choose the locale's 24-hour pattern instead of
                // hard-coding "HH:mm".
                formatString = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "Hmm")
            } else {
                val cal = Calendar.getInstance()
                cal.time = date
                // On the hour, the "ha" skeleton drops the ":00" minutes. getBestDateTimePattern
                // then reorders the fields for the locale.
                formatString = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), if (cal.get(Calendar.MINUTE) == 0) "ha" else "hmma")
            }
            val format = SimpleDateFormat(formatString, Locale.getDefault())
            return format.format(date)
        }

        val currentTimeAsSecondPrecisionString: String
            get() {
                // The fixed-width 15-character pattern sorts lexically in time order. It uses the
                // default locale and time zone.
                val df = SimpleDateFormat("yyyyMMdd_HHmmss")
                return df.format(Date())
            }
    }
}
