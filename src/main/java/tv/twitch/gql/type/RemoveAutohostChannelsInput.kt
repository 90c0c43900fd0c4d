/*
 * Input pairing a userID with a list of channel IDs. The list is non-null but may be empty.
 */
package tv.twitch.gql.type

data class RemoveAutohostChannelsInput(
  val channelIDs: List<String>,
  val userID: String
)
