/*
 * Carries the single required target user ID for an unblock request.
 */
package tv.twitch.gql.type

data class UnblockUserInput(
  val targetUserID: String,
)
