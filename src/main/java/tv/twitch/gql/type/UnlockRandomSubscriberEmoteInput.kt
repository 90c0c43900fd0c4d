/*
 * Same as the chosen-emote inputs but without an emote ID field.
 */
package tv.twitch.gql.type

data class UnlockRandomSubscriberEmoteInput(
  val channelID: String,
  val cost: Int,
  val transactionID: String,
)
