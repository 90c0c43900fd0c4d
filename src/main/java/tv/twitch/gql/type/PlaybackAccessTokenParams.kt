/*
 * Playback token input where platform and playerType are required, and the three Optional fields
 * are left out unless set.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class PlaybackAccessTokenParams(
  val disableHTTPS: Optional<Boolean> = Optional.Absent,
  val hasAdblock: Optional<Boolean> = Optional.Absent,
  val platform: String,
  val playerBackend: Optional<String> = Optional.Absent,
  val playerType: String
)
