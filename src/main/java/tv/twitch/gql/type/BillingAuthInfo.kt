/*
 * Input object with two optional billing tokens, both left Absent by default.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class BillingAuthInfo(
  val recurlyFraudSessionID: Optional<String?> = Optional.Absent,
  val threeDSecureActionResultTokenID: Optional<String?> = Optional.Absent
)
