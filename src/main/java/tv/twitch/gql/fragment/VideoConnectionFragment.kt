/*
 * Holds one page of a GraphQL video connection: an optional list of edges, each with a cursor and
 * an optional node, plus pageInfo.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class VideoConnectionFragment(
  val edges: List<Edge>?,
  val pageInfo: PageInfo,
) : Fragment.Data {
  data class Edge(
    val node: Node?,
    val cursor: String,
  )

  data class Node(
    val __typename: String,
    val vodModelFragment: VodModelFragment?,
  )

  data class PageInfo(
    val hasNextPage: Boolean,
  )
}
