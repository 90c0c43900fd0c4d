/*
 * Deletion outcome: a stateless success singleton, or an error with its reason.
 */
package tv.twitch.android.feature.schedule.management.pub.model

sealed class DeleteScheduleResponse {
    object Success : DeleteScheduleResponse()
    data class Error(val error: DeleteScheduleError) : DeleteScheduleResponse()
}
