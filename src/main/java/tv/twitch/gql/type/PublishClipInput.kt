/*
 * Carries the arguments for publishing a clip, with segments and slug required.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class PublishClipInput(
  val previewOffsetSeconds: Optional<Double?> = Optional.Absent,
  val segments: List<ClipSegmentInput>,
  val slug: String,
  val title: Optional<String?> = Optional.Absent,
)
