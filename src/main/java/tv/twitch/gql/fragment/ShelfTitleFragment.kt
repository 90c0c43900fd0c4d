/*
 * Holds a shelf title: a key, a fallback title, an optional context and a list of title tokens
 * that may contain null entries. Each token's Node pairs __typename with five optional
 * type-specific parts, and ShelfTitleContext does the same with one part.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.LinkType

data class ShelfTitleFragment(
  val shelfTitleContext: ShelfTitleContext?,
  val key: String,
  val fallbackLocalizedTitle: String,
  val localizedTitleTokens: List<LocalizedTitleToken?>,
) : Fragment.Data {
  data class ShelfTitleContext(
    val __typename: String,
    val onGame: OnGame?,
  )

  data class OnGame(
    val name: String,
    val id: String,
  )

  data class LocalizedTitleToken(
    val node: Node?,
  )

  data class Node(
    val __typename: String,
    val onGame: OnGame1?,
    val onTextToken: OnTextToken?,
    val onUser: OnUser?,
    val onDateToken: OnDateToken?,
    val onIntegerToken: OnIntegerToken?,
  )

  /**
   * Unlike OnGame, which keeps just name and id, OnGame1 keeps the __typename plus a whole
   * GameModelFragment.
   */
  data class OnGame1(
    val __typename: String,
    val gameModelFragment: GameModelFragment,
  )

  data class OnTextToken(
    val hasEmphasis: Boolean,
    val location: LinkType,
    val text: String,
  )

  data class OnUser(
    val id: String,
    val login: String,
    val nameForDisplay: String,
  )

  data class OnDateToken(
    val time: String,
  )

  data class OnIntegerToken(
    val value: Int,
  )
}
