/*
 * Models a result carrying a typename, the GameModelFragment fields and nullable streams, whose
 * edges list, edges, nodes and broadcasters may each be null.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class ColdStartSearchSuggestionStreamsFragment(
  val __typename: String,
  val streams: Streams?,
  val gameModelFragment: GameModelFragment,
) : Fragment.Data {
  data class Streams(
    val edges: List<Edge?>?,
  )

  data class Edge(
    val node: Node?,
  )

  data class Node(
    val broadcaster: Broadcaster?,
  )

  data class Broadcaster(
    val __typename: String,
    val channelModelWithoutStreamModelFragment: ChannelModelWithoutStreamModelFragment,
  )
}
