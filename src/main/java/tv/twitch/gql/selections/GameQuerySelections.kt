/*
 * Describes the selection tree for fetching one game by the name variable, with the game's fields
 * supplied by the shared game model fragment.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.GameModelFragmentSelections
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLString

object GameQuerySelections {
  /**
   * __typename is requested so the Game type condition on that fragment can be matched against the
   * returned object.
   */
  private val game: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(GameModelFragmentSelections.root)
    .build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "game",
      type = Game.type
    ).arguments(listOf(
      CompiledArgument(
        name = "name",
        value = CompiledVariable("name")
      ))
    )
    .selections(game)
    .build()
  )
}
