/*
 * Input for a clip segment, with durationSeconds and offsetSeconds required.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class ClipSegmentInput(
  val durationSeconds: Double,
  val offsetSeconds: Double,
  val speed: Optional<Double?> = Optional.Absent,
)
