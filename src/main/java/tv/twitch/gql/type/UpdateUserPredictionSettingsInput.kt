/*
 * Holds two optional prediction-setting flags, each defaulting to Optional.Absent unless set.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class UpdateUserPredictionSettingsInput(
  val hasAcceptedTOS: Optional<Boolean?> = Optional.Absent,
  val isTemporaryChatBadgeEnabled: Optional<Boolean?> = Optional.Absent,
)
