/*
 * Holds a leaderboard's id, its item edges and the viewer's position. Each node and the position
 * wrap a LeaderboardItemFragment.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class LeaderboardFragment(
  val id: String,
  val items: Items,
  val myPosition: MyPosition?,
) : Fragment.Data {
  data class Items(
    val edges: List<Edge>,
  )

  data class Edge(
    val node: Node?,
  )

  data class Node(
    val __typename: String,
    val leaderboardItemFragment: LeaderboardItemFragment,
  )

  data class MyPosition(
    val __typename: String,
    val leaderboardItemFragment: LeaderboardItemFragment,
  )
}
