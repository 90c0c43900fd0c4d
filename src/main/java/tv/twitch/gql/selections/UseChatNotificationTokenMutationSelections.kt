/*
 * Describes the chat-notification-token mutation, which builds its input object from three
 * variables plus one fixed value and reads back only the non-null isSuccess flag.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.UseChatNotificationTokenPayload

public object UseChatNotificationTokenMutationSelections {
  private val useChatNotificationToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isSuccess",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * channelLogin, tokenID and message each map to a variable of the same name, while includeStreak
   * is a literal false sent on every call, so callers cannot set it through variables.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "useChatNotificationToken",
      type = UseChatNotificationTokenPayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = mapOf<String, Any?>(
          "channelLogin" to CompiledVariable("channelLogin"),
          "tokenID" to CompiledVariable("tokenID"),
          "message" to CompiledVariable("message"),
          "includeStreak" to false
        )
      )
    )).selections(useChatNotificationToken).build()
  )
}
