package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Absent leaves the policy out of the request; Optional.Present(null) sends an explicit
 * null.
 */
data class UpdateRaidSettingsInput(
  val incomingRaidsPolicy: Optional<IncomingRaidsPolicy?>,
  val userID: String,
)
