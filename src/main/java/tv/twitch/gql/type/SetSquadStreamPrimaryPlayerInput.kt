/*
 * Data class of three required strings: device, primary player and squad IDs.
 */
package tv.twitch.gql.type

data class SetSquadStreamPrimaryPlayerInput(
  val deviceID: String,
  val primaryPlayerID: String,
  val squadID: String,
)
