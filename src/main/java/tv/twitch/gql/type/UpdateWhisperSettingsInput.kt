/*
 * Input with one non-null setting, which is sent only when wrapped in Optional.Present.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class UpdateWhisperSettingsInput(
  val isBlockingWhispersFromStrangers: Optional<Boolean> = Optional.Absent,
)
