/*
 * Carries channel, cost, message and transaction ID for a subscriber-mode send; every field is
 * required.
 */
package tv.twitch.gql.type

data class SendChatMessageThroughSubscriberModeInput(
 val channelID: String,
 val cost: Int,
 val message: String,
 val transactionID: String,
)
