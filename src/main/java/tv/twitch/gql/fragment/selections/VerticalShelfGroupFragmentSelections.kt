/*
 * Describes a group of vertical shelves: context items, id, tracking ID, optional title and
 * subtitle, and a list of shelves. Each shelf is read through an inline fragment whose fields are
 * VerticalShelfFragmentSelections.root, so a change there reaches every shelf in a group. The
 * contentContext and title selections repeat the shapes that object uses for a single shelf.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object VerticalShelfGroupFragmentSelections {
  /**
   * __onGame and __onTag come first because __contentContext, initialized later in the same
   * object, embeds them.
   */
  private val __onGame: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(GameModelFragmentSelections.root).build()
  )

  private val __onTag: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Tag",
      possibleTypes = listOf("Tag")
    ).selections(TagModelFragmentSelections.root).build()
  )

  /**
   * Entries of any type other than Game or Tag get only __typename.
   */
  private val __contentContext: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(__onGame).build(),
    CompiledFragment.Builder(
      typeCondition = "Tag",
      possibleTypes = listOf("Tag")
    ).selections(__onTag).build()
  )

  private val __title: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ShelfTitle",
      possibleTypes = listOf("ShelfTitle")
    ).selections(ShelfTitleFragmentSelections.root).build()
  )

  private val __subtitle: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ShelfTitle",
      possibleTypes = listOf("ShelfTitle")
    ).selections(ShelfTitleFragmentSelections.root).build()
  )

  /**
   * A shelf's fields apply only when its __typename is VerticalShelf. shelves is typed
   * notNull().list(), so the list may be null but its entries may not.
   */
  private val __shelves: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VerticalShelf",
      possibleTypes = listOf("VerticalShelf")
    ).selections(VerticalShelfFragmentSelections.root).build()
  )

  /**
   * At this level only id and trackingID are notNull. title and subtitle use separate but
   * identical ShelfTitle selections.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contentContext",
      type = tv.twitch.gql.type.VerticalContentContext.type.notNull().list()
    ).selections(__contentContext).build(),
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "trackingID",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = tv.twitch.gql.type.ShelfTitle.type
    ).selections(__title).build(),
    CompiledField.Builder(
      name = "subtitle",
      type = tv.twitch.gql.type.ShelfTitle.type
    ).selections(__subtitle).build(),
    CompiledField.Builder(
      name = "shelves",
      type = tv.twitch.gql.type.VerticalShelf.type.notNull().list()
    ).selections(__shelves).build()
  )
}
