package tv.twitch.gql.type

/**
 * Attributes to identify the payment credits, sender User and receiver Channel
 */
data class SpendSubscriptionCreditInput(
  /**
   * Unique identification of the channel the user is paying credit towards
   */
  val broadcasterID: String,
  /**
   * Unique identification of the user paying credit
   */
  val userID: String,
)
