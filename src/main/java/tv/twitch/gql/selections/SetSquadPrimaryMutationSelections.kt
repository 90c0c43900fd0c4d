/*
 * Selection tree for the setSquadStreamPrimaryPlayer mutation: root sends the input variable and
 * walks payload, then primaryPlayer, then that player's id. Only the non-null id of the primary
 * player is read back, and the User wrapper around it is nullable.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.SetSquadStreamPrimaryPlayerPayload
import tv.twitch.gql.type.User

internal object SetSquadPrimaryMutationSelections {
  /**
   * Only the id is selected, which is enough to identify which user is primary.
   */
  private val primaryPlayer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * primaryPlayer is nullable, so the payload may come back without a player.
   */
  private val setSquadStreamPrimaryPlayer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "primaryPlayer",
      type = User.type
    )
      .selections(primaryPlayer)
      .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setSquadStreamPrimaryPlayer",
      type = SetSquadStreamPrimaryPlayerPayload.type
    )
      .arguments(listOf(
        CompiledArgument(
          name = "input",
          value = CompiledVariable("input")
        )
      ))
      .selections(setSquadStreamPrimaryPlayer)
      .build()
  )
}
