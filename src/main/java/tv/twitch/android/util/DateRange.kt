package tv.twitch.android.util

import java.util.Date

/**
 * A span of time from [startDate] to [endDate], both included.
 */
data class DateRange(val startDate: Date, val endDate: Date)
