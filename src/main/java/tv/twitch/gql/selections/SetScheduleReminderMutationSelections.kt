/*
 * Selection tree for the setScheduleReminder mutation, built bottom-up: the error fields feed the
 * payload list, which feeds root. The payload is read for a nullable error object, with a non-null
 * code and an optional message, and a nullable isEnabled flag. Both are requested in the same
 * response, so either may be present.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.SetScheduleReminderError
import tv.twitch.gql.type.SetScheduleReminderErrorCode
import tv.twitch.gql.type.SetScheduleReminderPayload

internal object SetScheduleReminderMutationSelections {
  /**
   * code is non-null whenever an error object is present, while message may be null even then.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = SetScheduleReminderErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * isEnabled is nullable, so a response that carries only an error still fits this shape.
   */
  private val setScheduleReminder: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = SetScheduleReminderError.type
    )
      .selections(error)
      .build(),
    CompiledField.Builder(
      name = "isEnabled",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * The input argument is bound by name to the operation variable input, so renaming that variable
   * in the operation requires the same change here.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setScheduleReminder",
      type = SetScheduleReminderPayload.type
    )
      .arguments(listOf(
        CompiledArgument(
          name = "input",
          value = CompiledVariable("input")
        )
      ))
      .selections(setScheduleReminder)
      .build()
  )
}
