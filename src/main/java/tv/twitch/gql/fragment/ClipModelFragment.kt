/*
 * Holds the clip fields from a GraphQL response as an immutable data class, with a nested type for
 * each sub-object. Non-null properties must be present in the response, while nullable ones may be
 * null. As Executable.Data it can be the parsed result of an Apollo operation.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Executable
import tv.twitch.gql.type.ClipCreationState

data class ClipModelFragment(
  val url: String,
  val slug: String,
  val createdAt: String,
  val title: String,
  val id: String,
  val durationSeconds: Int,
  val viewCount: Int,
  val creationState: ClipCreationState?,
  val tiny: String,
  val small: String,
  val medium: String,
  val game: Game?,
  val broadcaster: Broadcaster?,
  val curator: Curator?,
  val broadcast: Broadcast?,
  val videoQualities: List<VideoQuality>?,
  val video: Video?,
  val playbackAccessToken: PlaybackAccessToken?,
  val videoOffsetSeconds: Int?,
) : Executable.Data {
  data class Game(
    val name: String,
    val displayName: String,
  )

  data class Curator(
    val displayName: String,
    val id: String,
    val profileImageURL: String?,
  )

  data class Roles(
    val isPartner: Boolean?,
  )

  data class Stream(
    val id: String,
    val viewersCount: Int?,
  )

  /**
   * Roles and Stream are both nullable here, so reading isPartner or viewersCount takes two null
   * checks.
   */
  data class Broadcaster(
    val displayName: String,
    val login: String,
    val id: String,
    val profileImageURL: String?,
    val roles: Roles?,
    val stream: Stream?,
  )

  data class Broadcast(
    val id: String?,
  )

  data class VideoQuality(
    val quality: String,
    val frameRate: Double?,
    val sourceURL: String,
  )

  data class Video(
    val id: String,
  )

  data class PlaybackAccessToken(
    val value: String,
    val signature: String,
  )
}
