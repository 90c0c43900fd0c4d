/*
 * Weekdays ordered Monday first, with a conversion from a Calendar's DAY_OF_WEEK field.
 */
package tv.twitch.android.feature.schedule.management.pub.model

import java.util.Calendar

enum class ScheduleSegmentDay {
    Monday, Tuesday, Wednesday, Thursday, Friday, Saturday, Sunday;

    companion object {
        fun fromCalendarDayOfWeek(calendar: Calendar): ScheduleSegmentDay {
            // Matches on Calendar constants, not position, because Calendar numbers Sunday 1 and
            // Monday 2; any value outside the seven throws IllegalArgumentException.
            return when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> Monday
                Calendar.TUESDAY -> Tuesday
                Calendar.WEDNESDAY -> Wednesday
                Calendar.THURSDAY -> Thursday
                Calendar.FRIDAY -> Friday
                Calendar.SATURDAY -> Saturday
                Calendar.SUNDAY -> Sunday
                else -> throw IllegalArgumentException()
            }
        }
    }
}
