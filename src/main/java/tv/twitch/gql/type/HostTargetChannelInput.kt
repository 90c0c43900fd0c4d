/*
 * Holds channel and target ID strings, with data-class value equality and copy.
 */
package tv.twitch.gql.type

data class HostTargetChannelInput(
  val channelID: String,
  val targetID: String
)
