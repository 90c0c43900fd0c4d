/*
 * Describes the resumeSchedule mutation's selection: the payload's error and its schedule, whose
 * fields come from the shared schedule fragment. Child lists precede their parents because object
 * properties initialize in the order written.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ScheduleFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.ResumeScheduleError
import tv.twitch.gql.type.ResumeSchedulePayload
import tv.twitch.gql.type.Schedule

public object ResumeScheduleMutationSelections {
  /**
   * __typename sits beside the fragment so the schedule's concrete type is available to match the
   * Schedule type condition.
   */
  private val schedule: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Schedule",
      possibleTypes = listOf("Schedule")
    )
    .selections(ScheduleFragmentSelections.root)
    .build()
  )

  /**
   * error is listed without nested selections, while schedule delegates its fields to the
   * fragment-backed list above.
   */
  private val resumeSchedule: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = ResumeScheduleError.type
    ).build(),
    CompiledField.Builder(
      name = "schedule",
      type = Schedule.type
    )
    .selections(schedule)
    .build()
  )

  /**
   * The mutation's input is taken whole from the operation variable input.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "resumeSchedule",
      type = ResumeSchedulePayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(resumeSchedule)
    .build()
  )
}
