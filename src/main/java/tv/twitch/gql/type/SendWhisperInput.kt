/*
 * Carries the message, nonce and recipient user ID together as one GraphQL input object.
 */
package tv.twitch.gql.type

data class SendWhisperInput(
  val message: String,
  val nonce: String,
  val recipientUserID: String,
)
