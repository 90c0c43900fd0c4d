/*
 * Describes the response for a vertical sub-directory lookup: ids, title and subtitle, shelf
 * groups, and the content context list whose entries may be games or tags. Each object that reuses
 * a shared fragment also selects __typename, and the fragment's fields are read only when that
 * name matches its typeCondition. The lists are declared leaf first because object properties
 * initialize top to bottom.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.GameModelFragmentSelections
import tv.twitch.gql.fragment.selections.ShelfTitleFragmentSelections
import tv.twitch.gql.fragment.selections.TagModelFragmentSelections
import tv.twitch.gql.fragment.selections.VerticalShelfGroupFragmentSelections

object VerticalSubDirectoryQuerySelections {
  /**
   * Subtitle and title select the identical ShelfTitle fragment. They are kept as two separate
   * lists, so a change to one does not touch the other.
   */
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

  /**
   * Each shelf group entry reads the shared group fragment after its __typename.
   */
  private val __shelfGroups: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VerticalShelfGroup",
      possibleTypes = listOf("VerticalShelfGroup")
    ).selections(VerticalShelfGroupFragmentSelections.root).build()
  )

  /**
   * Inner list for the Game branch of contentContext. It repeats __typename and then applies the
   * game model fragment.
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

  /**
   * Tag counterpart of __onGame, applying the tag model fragment.
   */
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
   * Entries can be of more than one type. __typename decides which inline fragment applies: "Game"
   * reads the game fields, "Tag" reads the tag fields, and any other type yields only __typename.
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

  /**
   * id, trackingID, subtitle and title are non-null. shelfGroups and contentContext are nullable
   * lists with non-null entries.
   */
  private val __verticalSubDirectory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "trackingID",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subtitle",
      type = tv.twitch.gql.type.ShelfTitle.type.notNull()
    ).selections(__subtitle).build(),
    CompiledField.Builder(
      name = "title",
      type = tv.twitch.gql.type.ShelfTitle.type.notNull()
    ).selections(__title).build(),
    CompiledField.Builder(
      name = "shelfGroups",
      type = tv.twitch.gql.type.VerticalShelfGroup.type.notNull().list()
    ).selections(__shelfGroups).build(),
    CompiledField.Builder(
      name = "contentContext",
      type = tv.twitch.gql.type.VerticalContentContext.type.notNull().list()
    ).selections(__contentContext).build()
  )

  /**
   * Each of the five arguments binds to a variable of the same name. None is a literal, so callers
   * must supply every value the server requires.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "verticalSubDirectory",
      type = tv.twitch.gql.type.VerticalSubDirectory.type
    ).arguments(listOf(
      CompiledArgument(name = "id", value = CompiledVariable("id")),
      CompiledArgument(name = "contentContext", value = CompiledVariable("contentContext")),
      CompiledArgument(name = "contentMin", value = CompiledVariable("contentMin")),
      CompiledArgument(name = "contentMax", value = CompiledVariable("contentMax")),
      CompiledArgument(name = "recommendationsContext", value = CompiledVariable("recommendationsContext"))
    )).selections(__verticalSubDirectory).build()
  )
}
