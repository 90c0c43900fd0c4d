/*
 * Bundles channel, integer cost, emote and transaction ID, all required, as mutation input.
 */
package tv.twitch.gql.type

data class UnlockChosenSubscriberEmoteInput(
  val channelID: String,
  val cost: Int,
  val emoteID: String,
  val transactionID: String,
)
