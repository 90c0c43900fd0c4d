/*
 * Only userID is required; the four Optional fields have no defaults, so callers must pass Absent,
 * Present(value) or Present(null) for each.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class UpdateAutohostSettingsInput(
  val isEnabled: Optional<Boolean?>,
  val strategy: Optional<AutohostSettingsStrategy?>,
  val userID: String,
  val willAutohostTeam: Optional<Boolean?>,
  val willPrioritizeAutohost: Optional<Boolean?>,
)
