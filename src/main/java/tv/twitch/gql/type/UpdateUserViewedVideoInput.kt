/*
 * Input for a viewed-video update; all four fields are required and have no defaults.
 */
package tv.twitch.gql.type

data class UpdateUserViewedVideoInput(
  val position: Int,
  val userID: String,
  val videoID: String,
  val videoType: VideoType,
)
