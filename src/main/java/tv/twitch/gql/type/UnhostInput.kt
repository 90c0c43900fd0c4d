/*
 * Carries the single required channel ID as an immutable mutation input value.
 */
package tv.twitch.gql.type

data class UnhostInput(
  val channelID: String,
)
