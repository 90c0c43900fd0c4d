/*
 * Models a collection with a required id, description, lengthSeconds, title and updatedAt, and an
 * optional thumbnailURL, viewCount and owner. Its items hold totalCount, hasNextPage and edges
 * that may be null; each present edge carries a cursor and a node with an optional
 * VodModelFragment.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class CollectionModelFragment(
  val id: String,
  val description: String,
  val lengthSeconds: Int,
  val thumbnailURL: String?,
  val title: String,
  val updatedAt: String,
  val viewCount: Int?,
  val items: Items,
  val owner: Owner?,
) : Fragment.Data {
  data class Items(
    val totalCount: Int,
    val pageInfo: PageInfo,
    val edges: List<Edge?>,
  )

  data class PageInfo(
    val hasNextPage: Boolean,
  )

  data class Edge(
    val cursor: String,
    val node: Node,
  )

  data class Node(
    val __typename: String,
    val vodModelFragment: VodModelFragment?,
  )

  data class Owner(
    val __typename: String,
    val channelModelFragment: ChannelModelFragment,
  )
}
