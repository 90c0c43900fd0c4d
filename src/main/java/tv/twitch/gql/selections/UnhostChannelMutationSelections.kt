/*
 * Gives the reply shape of the unhost mutation. The whole input comes from the input variable, and
 * the reply yields only the id of a nullable channel inside a nullable payload.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.UnhostPayload
import tv.twitch.gql.type.User

public object UnhostChannelMutationSelections {
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Both channel and its parent payload may be null, so reading the id takes two null checks.
   */
  private val unhost: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = User.type
    ).selections(channel)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unhost",
      type = UnhostPayload.type
    ).arguments(listOf(
          CompiledArgument(
            name = "input",
            value = CompiledVariable("input")
          )))
    .selections(unhost)
    .build()
  )
}
