/*
 * Models a vertical shelf as nested immutable values: a paged Content list of edges, optional
 * ContentContext entries, ids, optional titles and a VerticalShelfType. Each edge carries a
 * cursor, a tracking ID, an optional Node and optional Metadata. Node and ContentContext keep
 * __typename plus one nullable field per concrete type, each field wrapping that type's fragment,
 * and the adapter fills at most the one matching __typename. Title1 and Subtitle1 belong to the
 * shelf itself, and Title and Subtitle to edge metadata; all four wrap ShelfTitleFragment.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.VerticalShelfType

data class VerticalShelfFragment(
  val content: Content,
  val contentContext: List<ContentContext>?,
  val id: String,
  val trackingID: String,
  val title: Title1?,
  val subtitle: Subtitle1?,
  val type: VerticalShelfType,
) : Fragment.Data {
  data class Content(
    val edges: List<Edge>?,
    val pageInfo: PageInfo,
  )

  data class Edge(
    val cursor: String,
    val trackingID: String,
    val node: Node?,
    val metadata: Metadata?,
  )

  data class Node(
    val __typename: String,
    val onStream: OnStream?,
    val onVideo: OnVideo?,
    val onClip: OnClip?,
    val onGame: OnGame?,
    val onTag: OnTag?,
  )

  data class OnStream(
    val __typename: String,
    val streamModelWithFreeformTagsFragment: StreamModelWithFreeformTagsFragment,
  )

  data class OnVideo(
    val __typename: String,
    val vodModelFragment: VodModelFragment,
  )

  data class OnClip(
    val __typename: String,
    val clipModelFragment: ClipModelFragment,
  )

  data class OnGame(
    val __typename: String,
    val gameModelFragment: GameModelFragment,
  )

  data class OnTag(
    val __typename: String,
    val tagModelFragment: TagModelFragment,
  )

  data class Metadata(
    val hasLive: Boolean,
    val title: Title,
    val subtitle: Subtitle?,
  )

  data class Title1(
    val __typename: String,
    val shelfTitleFragment: ShelfTitleFragment,
  )

  data class Subtitle1(
    val __typename: String,
    val shelfTitleFragment: ShelfTitleFragment,
  )

  data class PageInfo(
    val hasNextPage: Boolean,
  )

  data class ContentContext(
    val __typename: String,
    val onGame: OnGame1?,
    val onTag: OnTag1?,
  )

  data class OnGame1(
    val __typename: String,
    val gameModelFragment: GameModelFragment,
  )

  data class OnTag1(
    val __typename: String,
    val tagModelFragment: TagModelFragment,
  )

  data class Title(
    val __typename: String,
    val shelfTitleFragment: ShelfTitleFragment,
  )

  data class Subtitle(
    val __typename: String,
    val shelfTitleFragment: ShelfTitleFragment,
  )
}
