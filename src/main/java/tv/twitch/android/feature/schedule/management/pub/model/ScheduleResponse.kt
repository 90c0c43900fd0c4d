/*
 * Generic schedule result where T types only the error; Success always holds the updated schedule.
 */
package tv.twitch.android.feature.schedule.management.pub.model

sealed class ScheduleResponse<T> {
    data class Success<T>(val updatedSchedule: UserScheduleManagementResponse.Schedule) :
        ScheduleResponse<T>()

    data class Error<T>(val error: T) :
        ScheduleResponse<T>()
}
