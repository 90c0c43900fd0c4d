/*
 * Outcome of creating a schedule: either the new schedule's id or a CreateScheduleError, with no
 * other subtype.
 */
package tv.twitch.android.feature.schedule.management.pub

import tv.twitch.android.feature.schedule.management.pub.model.CreateScheduleError

sealed class CreateScheduleResponse {
    class Success(val scheduleId: String) : CreateScheduleResponse()
    class Error(val error: CreateScheduleError) : CreateScheduleResponse()
}
