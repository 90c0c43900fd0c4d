/*
 * Mutation input needing only userID; other fields default to Absent and are omitted when
 * serialized.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class UpdateBroadcastSettingsInput(
  val broadcasterLanguage: Optional<String?> = Optional.Absent,
  val game: Optional<String?> = Optional.Absent,
  val isMature: Optional<Boolean?> = Optional.Absent,
  val status: Optional<String?> = Optional.Absent,
  val userID: String,
)
