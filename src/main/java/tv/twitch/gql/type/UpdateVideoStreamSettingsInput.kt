/*
 * Input for changing a channel's stream settings, keyed by the required channelID. The settings
 * hold nullable values, so Present(null) sends an explicit null while Absent leaves the field out.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class UpdateVideoStreamSettingsInput(
  val channelID: String,
  val delaySeconds: Optional<Int?> = Optional.Absent,
  val isLowLatency: Optional<Boolean?> = Optional.Absent,
  val shouldArchiveVODs: Optional<Boolean?> = Optional.Absent,
  val shouldShowDisconnectSlate: Optional<Boolean?> = Optional.Absent,
)
