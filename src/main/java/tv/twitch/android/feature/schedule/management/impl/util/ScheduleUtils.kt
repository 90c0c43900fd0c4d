/*
 * Decides whether the current device time falls inside a vacation date range.
 */
package tv.twitch.android.feature.schedule.management.impl.util

import java.util.Calendar

import javax.inject.Inject

import tv.twitch.android.util.DateRange

class ScheduleUtils @Inject constructor() {

    fun isOnVacation(range: DateRange?): Boolean {
        return range?.let {
            val now = Calendar.getInstance()
            val startVacationDate = it.startDate
            val endVacationDate = it.endDate
            // Start is inclusive and end exclusive, so at exactly endDate the result is false; a
            // null range also gives false.
            now.time >= startVacationDate && now.time < endVacationDate
        } ?: false
    }
}
