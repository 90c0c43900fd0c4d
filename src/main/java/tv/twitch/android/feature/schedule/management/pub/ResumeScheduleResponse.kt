/*
 * Outcome of resuming a schedule: on success it carries the schedule as updated, otherwise a
 * ResumeScheduleErrorCode, which toStringResId turns into a message.
 */
package tv.twitch.android.feature.schedule.management.pub

import tv.twitch.android.feature.schedule.management.pub.model.ResumeScheduleErrorCode
import tv.twitch.android.feature.schedule.management.pub.model.UserScheduleManagementResponse

sealed class ResumeScheduleResponse {
    data class Success(val updatedSchedule: UserScheduleManagementResponse.Schedule) : ResumeScheduleResponse()
    data class Error(val error: ResumeScheduleErrorCode) : ResumeScheduleResponse()
}
