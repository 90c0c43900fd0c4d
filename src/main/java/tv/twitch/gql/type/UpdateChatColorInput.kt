/*
 * Immutable data class carrying a single color string for a request input.
 */
package tv.twitch.gql.type

data class UpdateChatColorInput(
  val color: String,
)
