/*
 * Holds the channel ID and the requester's message, both required, that are sent to create an
 * unban request.
 */
package tv.twitch.gql.type

data class CreateUnbanRequestInput(
  val channelID: String,
  val requesterMessage: String,
)
