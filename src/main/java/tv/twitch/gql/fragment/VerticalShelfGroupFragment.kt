/*
 * Models a shelf group as immutable nested values, in which every nested wrapper pairs a
 * __typename string with another fragment type, so callers reach context, title and shelf data
 * through one extra level.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class VerticalShelfGroupFragment(
  val contentContext: List<ContentContext>?,
  val id: String,
  val trackingID: String,
  val title: Title?,
  val subtitle: Subtitle?,
  val shelves: List<Shelf>?,
) : Fragment.Data {
  /**
   * Both onGame and onTag are nullable, so an entry may carry either one, both or neither.
   */
  data class ContentContext(
    val __typename: String,
    val onGame: OnGame?,
    val onTag: OnTag?,
  )

  data class OnGame(
    val __typename: String,
    val gameModelFragment: GameModelFragment,
  )

  data class OnTag(
    val __typename: String,
    val tagModelFragment: TagModelFragment,
  )

  /**
   * Title and Subtitle have the same shape but stay separate types, so one cannot be passed where
   * the other is expected.
   */
  data class Title(
    val __typename: String,
    val shelfTitleFragment: ShelfTitleFragment,
  )

  data class Subtitle(
    val __typename: String,
    val shelfTitleFragment: ShelfTitleFragment,
  )

  data class Shelf(
    val __typename: String,
    val verticalShelfFragment: VerticalShelfFragment,
  )
}
