/*
 * Filter input for payment transaction queries: only userID is required, and every other field
 * defaults to Optional.Absent, so it is left out of the input unless set.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class PaymentTransactionConnectionCriteriaInput(
  val purchasedAfter: Optional<String> = Optional.Absent,
  val purchasedBefore: Optional<String> = Optional.Absent,
  val sortBy: Optional<PaymentTransactionSort> = Optional.Absent,
  val type: Optional<PaymentTransactionTypeFilter> = Optional.Absent,
  val userID: String
)
