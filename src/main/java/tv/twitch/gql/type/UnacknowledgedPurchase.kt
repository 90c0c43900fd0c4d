/*
 * Data class that holds three required strings describing an unacknowledged purchase.
 */
package tv.twitch.gql.type

data class UnacknowledgedPurchase(
  val productID: String,
  val token: String,
  val unacknowledgedPurchaseID: String,
)
