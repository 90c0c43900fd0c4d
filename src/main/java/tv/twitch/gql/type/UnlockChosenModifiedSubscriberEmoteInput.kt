/*
 * Bundles four required values (channel, integer cost, emote, transaction ID) as mutation input.
 */
package tv.twitch.gql.type

data class UnlockChosenModifiedSubscriberEmoteInput(
  val channelID: String,
  val cost: Int,
  val emoteID: String,
  val transactionID: String,
)
