/*
 * Outcome of interrupting a schedule: on success it carries the schedule as updated, otherwise an
 * InterruptScheduleErrorCode, which toStringResId turns into a message.
 */
package tv.twitch.android.feature.schedule.management.pub

import tv.twitch.android.feature.schedule.management.pub.model.InterruptScheduleErrorCode
import tv.twitch.android.feature.schedule.management.pub.model.UserScheduleManagementResponse

sealed class InterruptScheduleResponse {
    data class Success(val updatedSchedule: UserScheduleManagementResponse.Schedule) : InterruptScheduleResponse()
    data class Error(val error: InterruptScheduleErrorCode) : InterruptScheduleResponse()
}
