/*
 * Describes the selection tree for fetching the signed-in user's followed games, capped by the
 * first variable, with each game's fields taken from the shared game model fragment. The lists
 * nest child into parent up to root, and each must be declared before the list that refers to it
 * because the object's properties initialize in order.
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
import tv.twitch.gql.type.FollowedGameConnection
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

object FollowedGamesQuerySelections {
  /**
   * __typename lets the Game type condition be checked against each returned node.
   */
  private val nodes: List<CompiledSelection> = listOf(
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

  /**
   * The nodes list may be null but may not contain null games.
   */
  private val followedGames: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Game.type.notNull().list()
    ).selections(nodes)
    .build()
  )

  private val currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "followedGames",
      type = FollowedGameConnection.type
    ).arguments(listOf(
      CompiledArgument(
        name = "first",
        value = CompiledVariable("first")
      ))
    )
    .selections(followedGames)
    .build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type
    ).selections(currentUser)
    .build()
  )
}
