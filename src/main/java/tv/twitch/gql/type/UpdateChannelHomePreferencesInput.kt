/*
 * Mutation input keyed by channelID; other fields default to Absent, and category IDs to hide and
 * to unhide are separate lists.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class UpdateChannelHomePreferencesInput(
  val categoryIDsToHide: Optional<List<String>?> = Optional.Absent,
  val categoryIDsToUnhide: Optional<List<String>?> = Optional.Absent,
  val channelID: String,
  val heroPreset: Optional<HeroPreset?> = Optional.Absent,
  val isStreamScheduleSyncDisabled: Optional<Boolean?> = Optional.Absent,
  val streamerShelfType: Optional<StreamerShelfType?> = Optional.Absent,
)
