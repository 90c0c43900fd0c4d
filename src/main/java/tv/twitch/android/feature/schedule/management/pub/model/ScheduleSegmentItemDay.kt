package tv.twitch.android.feature.schedule.management.pub.model

import java.util.Date

/**
 * A segment's day is either a concrete date or a repeating weekday; plain classes, so instances
 * compare by identity.
 */
sealed class ScheduleSegmentItemDay {
    class SpecificDay(val specificDate: Date): ScheduleSegmentItemDay()
    class RepeatsOnDay(val day: ScheduleSegmentDay) : ScheduleSegmentItemDay()
}
