/*
 * Exposes DiscoveryTabQuery_ResponseAdapter_Data under the shorter name Data.
 */
package tv.twitch.gql.adapter

object DiscoveryTabQuery_ResponseAdapter {
  val Data = DiscoveryTabQuery_ResponseAdapter_Data
}
