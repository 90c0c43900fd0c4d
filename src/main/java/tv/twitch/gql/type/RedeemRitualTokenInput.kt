/*
 * Ritual token redemption input. Optional messageText may be omitted, null, or set.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class RedeemRitualTokenInput(
  val channelID: String,
  val messageText: Optional<String?>,
  val type: RitualTokenType
)
