/*
 * Carries channel, cost, message and transaction ID for a highlighted message, with no optional
 * fields.
 */
package tv.twitch.gql.type

data class SendHighlightedChatMessageInput(
 val channelID: String,
 val cost: Int,
 val message: String,
 val transactionID: String,
)
