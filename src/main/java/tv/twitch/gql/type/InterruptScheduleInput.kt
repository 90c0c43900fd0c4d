/*
 * Holds the arguments of the InterruptScheduleInput GraphQL input object, and every field is
 * non-nullable.
 */
package tv.twitch.gql.type

data class InterruptScheduleInput(
    val endAt: String,
    val reason: ScheduleInterruptionReason,
    val scheduleID: String,
    val startAt: String,
    val timezone: String
)
