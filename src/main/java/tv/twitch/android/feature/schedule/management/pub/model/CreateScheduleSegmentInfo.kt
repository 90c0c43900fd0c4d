/*
 * Describes a schedule segment to create: either a one-off event on a given date or a recurring
 * segment, with both sharing a start time.
 */
package tv.twitch.android.feature.schedule.management.pub.model

sealed class CreateScheduleSegmentInfo {
    abstract val scheduleSegmentStartTimeInput: ScheduleSegmentStartTimeInput
    abstract val firstOccurrenceDateRFC3339: String?
    abstract val repeatCount: Int?

    data class Single(val eventDateStr: String, override val scheduleSegmentStartTimeInput: ScheduleSegmentStartTimeInput) :
        CreateScheduleSegmentInfo() {
        override val firstOccurrenceDateRFC3339: String
            get() = eventDateStr
        override val repeatCount: Int
            get() = 1
    }

    data class Recurring(override val scheduleSegmentStartTimeInput: ScheduleSegmentStartTimeInput) :
        CreateScheduleSegmentInfo() {
        /**
         * Recurring returns null for both the date and the count, which is why the base properties
         * are nullable.
         */
        override val firstOccurrenceDateRFC3339: String?
            get() = null
        override val repeatCount: Int?
            get() = null
    }
}
