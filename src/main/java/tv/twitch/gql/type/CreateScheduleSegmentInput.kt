/*
 * Carries the arguments for creating a schedule segment, where each Optional field can be left
 * absent rather than sent as an explicit null.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class CreateScheduleSegmentInput(
  val categories: List<String>,
  val durationMinutes: Optional<Int>,
  val firstOccurrenceDate: Optional<String>,
  val repeatEndsAfterCount: Optional<Int>,
  val scheduleID: String,
  val start: Optional<SegmentStartTimeInput>,
  val timezone: String,
  val title: Optional<String>,
)
