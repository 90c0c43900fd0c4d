/*
 * Describes the selections for a mutation that deletes a schedule, passing one `input` variable
 * and reading back just the payload's nullable `error` field.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.DeleteScheduleError
import tv.twitch.gql.type.DeleteSchedulePayload

public object DeleteScheduleMutationSelections {
  /**
   * `error` is selected with no nested fields, and with no `notNull` wrapper a null error is a
   * valid response.
   */
  private val __deleteSchedule: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = DeleteScheduleError.type
    )
        .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteSchedule",
      type = DeleteSchedulePayload.type
    )
        .arguments(listOf(
          CompiledArgument(
            name = "input",
            value = CompiledVariable("input")
          )
        ))
        .selections(__deleteSchedule)
        .build()
  )
}
