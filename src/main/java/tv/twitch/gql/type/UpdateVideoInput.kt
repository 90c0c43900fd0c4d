/*
 * Input for editing a video, keyed by the required videoID. Every other field defaults to
 * Optional.Absent, so only fields wrapped in Optional.Present are sent.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class UpdateVideoInput(
  val description: Optional<String> = Optional.Absent,
  val game: Optional<String> = Optional.Absent,
  val language: Optional<String> = Optional.Absent,
  val scope: Optional<VideoPrivacyScope> = Optional.Absent,
  val thumbnailPath: Optional<String> = Optional.Absent,
  val title: Optional<String> = Optional.Absent,
  val videoID: String,
)
