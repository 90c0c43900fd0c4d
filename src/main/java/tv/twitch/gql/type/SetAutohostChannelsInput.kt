/*
 * Bundles one user ID with a list of channel IDs as a GraphQL input object.
 */
package tv.twitch.gql.type

data class SetAutohostChannelsInput(
  val channelIDs: List<String>,
  val userID: String,
)
