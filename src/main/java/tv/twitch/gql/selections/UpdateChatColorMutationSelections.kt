/*
 * Describes the reply to the updateChatColor mutation as a nullable user whose only selected field
 * is a nullable chatColor, with the whole input passed through one input variable.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.UpdateChatColorPayload
import tv.twitch.gql.type.User

object UpdateChatColorMutationSelections {
  /**
   * chatColor is nullable, so a user can come back with no color set.
   */
  private val user: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "chatColor",
          type = GraphQLString.type
      ).build()
  )

  private val updateChatColor: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "user",
          type = User.type
      ).selections(user)
        .build()
  )

  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "updateChatColor",
          type = UpdateChatColorPayload.type
      ).arguments(listOf(
          CompiledArgument("input", CompiledVariable("input"))
      ))
        .selections(updateChatColor)
        .build()
  )
}
