/*
 * Schedule lookup result: either no schedule exists, or a schedule with its segments and an
 * optional vacation range.
 */
package tv.twitch.android.feature.schedule.management.pub.model

import tv.twitch.android.models.profile.ScheduleSegmentItem
import tv.twitch.android.util.DateRange

sealed class UserScheduleManagementResponse {
    object ScheduleNotFound : UserScheduleManagementResponse()

    data class Schedule(
        val scheduleId: String,
        val segments: List<ScheduleSegmentItem>,
        val vacation: DateRange?
    ) : UserScheduleManagementResponse() {
        /**
         * Builds a schedule with only an ID, an empty segment list and no vacation.
         */
        constructor(scheduleId: String) : this(scheduleId, emptyList(), null)
    }
}
