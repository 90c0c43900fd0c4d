/*
 * Describes the followGame mutation's selections: the root field followGame takes an input object
 * whose gameID comes from the gameID variable. Beneath it, game selects __typename, plus the
 * fields of GameModelFragmentSelections whenever the type is Game.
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
import tv.twitch.gql.type.FollowGamePayload

public object FollowGameMutationSelections {
  /**
   * The lists are declared innermost first because each initializer reads the ones above it. If
   * they were reordered, root would capture a list that is still null while the object
   * initializes.
   */
  private val game: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(GameModelFragmentSelections.root).build()
  )

  private val followGame: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "game",
      type = Game.type
    ).selections(game)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "followGame",
      type = FollowGamePayload.type
    ).arguments(listOf(
          CompiledArgument(
            name = "input",
            value = mapOf(
              "gameID" to CompiledVariable("gameID")
            )
          )))
    .selections(followGame)
    .build()
  )
}
