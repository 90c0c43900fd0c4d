/*
 * Models one page of streams: optional edges, each with cursor, tracking ID and a node whose
 * stream data is optional, plus a required next-page flag.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class StreamConnectionFragment(
  val edges: List<Edge?>?,
  val pageInfo: PageInfo?,
) : Fragment.Data {
  data class Edge(
    val cursor: String?,
    val trackingID: String?,
    val node: Node?,
  )

  data class Node(
    val __typename: String,
    val onStream: OnStream?,
  )

  data class OnStream(
    val __typename: String,
    val streamModelWithFreeformTagsFragment: StreamModelWithFreeformTagsFragment,
  )

  data class PageInfo(
    val hasNextPage: Boolean,
  )
}
