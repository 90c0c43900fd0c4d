/*
 * Events about schedule changes; the single subtype carries the schedule as it stands after an
 * update.
 */
package tv.twitch.android.feature.schedule.management.pub

import tv.twitch.android.feature.schedule.management.pub.model.UserScheduleManagementResponse

sealed class ScheduleManagementEvent {
    data class ScheduleUpdated(val updatedSchedule: UserScheduleManagementResponse.Schedule) : ScheduleManagementEvent()
}
