/*
 * Exposes the object `ChannelBroadcastInfoQuery_ResponseAdapter$Data` under the shorter member
 * name Data.
 */
package tv.twitch.gql.adapter

object ChannelBroadcastInfoQuery_ResponseAdapter {
  val Data = `ChannelBroadcastInfoQuery_ResponseAdapter$Data`
}
