/*
 * Bundles a DateRange with a DateIncrement so both can be passed and compared as one value.
 */
package tv.twitch.android.models.referrallink

import tv.twitch.android.util.DateRange

data class ChartDateRange(val dateRange: DateRange, val dateIncrement: DateIncrement)
