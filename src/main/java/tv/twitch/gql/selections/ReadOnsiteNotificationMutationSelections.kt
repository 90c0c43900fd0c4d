/*
 * Describes the readNotifications mutation, which sends the input variable as its single argument
 * and selects only a count from the payload.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.ReadNotificationsPayload

object ReadOnsiteNotificationMutationSelections {
  /**
   * count is a non-null integer, so whenever the payload object is present it carries a number,
   * possibly zero. The payload itself is nullable.
   */
  private val readNotifications: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "readNotifications",
      type = ReadNotificationsPayload.type
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "input",
          value = CompiledVariable("input")
        )
      )
    ).selections(
      selections = readNotifications
    ).build()
  )
}
