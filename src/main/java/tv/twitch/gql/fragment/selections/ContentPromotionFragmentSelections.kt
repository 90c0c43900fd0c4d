/*
 * Describes, as Apollo CompiledSelection data, the fields a content-promotion GraphQL fragment
 * selects. There are five required fields, and one of them is an icon object read through the icon
 * list declared above root.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.RadioIconThemeAssets

object ContentPromotionFragmentSelections {
  /**
   * Both theme URLs are required, so a response icon must carry a dark and a light URL.
   */
  private val icon: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "darkURL",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lightURL",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The icon field is given the argument format as the literal "PNG" instead of a variable. Every
   * use of this fragment therefore asks for the same image format, and changing the literal
   * changes the argument for every query that spreads this fragment.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "buttonText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "icon",
      type = RadioIconThemeAssets.type.notNull()
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "format",
          value = "PNG"
        )
      )
    ).selections(
      selections = icon
    ).build(),
    CompiledField.Builder(
      name = "rank",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
