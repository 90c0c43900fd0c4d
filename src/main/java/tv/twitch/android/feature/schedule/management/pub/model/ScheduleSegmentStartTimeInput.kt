/*
 * Segment start as weekday, hour and minute; the hour and minute are not validated here.
 */
package tv.twitch.android.feature.schedule.management.pub.model

data class ScheduleSegmentStartTimeInput(
    val day: ScheduleSegmentDay,
    val hourOfDay: Int,
    val minute: Int
)
