/*
 * Request input naming the channel and the kind of ritual token wanted.
 */
package tv.twitch.gql.type

data class RequestRitualTokenInput(
  val channelID: String,
  val type: RitualTokenType,
)
