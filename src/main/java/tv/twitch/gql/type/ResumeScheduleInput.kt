/*
 * Immutable value-equal input holding a single required, non-null scheduleID string.
 */
package tv.twitch.gql.type

public data class ResumeScheduleInput(
  public val scheduleID: String,
)
