/*
 * Describes the vertical directory query: one nullable verticalDirectory, looked up by four
 * variables, with its ids, a title, a subtitle and a list of shelf groups. title and subtitle both
 * apply the shared ShelfTitle fragment, and each shelf group applies the shared VerticalShelfGroup
 * fragment, so the actual fields live in those fragment selection lists. The child lists come
 * before verticalDirectory and root because object properties initialize in the order they are
 * declared.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ShelfTitleFragmentSelections
import tv.twitch.gql.fragment.selections.VerticalShelfGroupFragmentSelections
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.ShelfTitle
import tv.twitch.gql.type.VerticalDirectory
import tv.twitch.gql.type.VerticalShelfGroup

internal object VerticalDirectoryQuerySelections {
  /**
   * subtitle and title are identical lists kept separately, one for each parent field. Both read
   * __typename so that the ShelfTitle fragment applies only to ShelfTitle objects.
   */
  private val subtitle: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ShelfTitle",
      possibleTypes = listOf("ShelfTitle")
    ).selections(ShelfTitleFragmentSelections.root)
    .build()
  )

  private val title: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ShelfTitle",
      possibleTypes = listOf("ShelfTitle")
    ).selections(ShelfTitleFragmentSelections.root)
    .build()
  )

  private val shelfGroups: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VerticalShelfGroup",
      possibleTypes = listOf("VerticalShelfGroup")
    ).selections(VerticalShelfGroupFragmentSelections.root)
    .build()
  )

  /**
   * id and trackingID are both non-null IDs. shelfGroups is a nullable list of non-null groups, so
   * the list may be missing, but when present it never holds null entries.
   */
  private val verticalDirectory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "trackingID",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subtitle",
      type = ShelfTitle.type.notNull()
    ).selections(subtitle)
    .build(),
    CompiledField.Builder(
      name = "title",
      type = ShelfTitle.type.notNull()
    ).selections(title)
    .build(),
    CompiledField.Builder(
      name = "shelfGroups",
      type = VerticalShelfGroup.type.notNull().list()
    ).selections(shelfGroups)
    .build()
  )

  /**
   * Each argument takes the operation variable of the same name: contentMax, contentMin, id and
   * recommendationsContext. Because the field is nullable, a lookup may yield null instead of a
   * directory.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "verticalDirectory",
      type = VerticalDirectory.type
    ).arguments(listOf(
      CompiledArgument(
        name = "contentMax",
        value = CompiledVariable("contentMax")
      ),
      CompiledArgument(
        name = "contentMin",
        value = CompiledVariable("contentMin")
      ),
      CompiledArgument(
        name = "id",
        value = CompiledVariable("id")
      ),
      CompiledArgument(
        name = "recommendationsContext",
        value = CompiledVariable("recommendationsContext")
      )))
    .selections(verticalDirectory)
    .build()
  )
}
