/*
 * Models the reply to the unblock-user mutation. The whole input object comes from a single input
 * variable, and the reply yields the target user's id nested under a nullable payload.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.UnblockUserPayload
import tv.twitch.gql.type.User

public object UnblockUserMutationSelections {
  private val targetUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * targetUser is declared non-null within the payload, but the payload itself may be null, so
   * reaching the id still needs a null check.
   */
  private val unblockUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "targetUser",
      type = User.type.notNull()
    ).selections(targetUser)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unblockUser",
      type = UnblockUserPayload.type
    ).arguments(listOf(
          CompiledArgument(
            name = "input",
            value = CompiledVariable("input")
          )))
    .selections(unblockUser)
    .build()
  )
}
