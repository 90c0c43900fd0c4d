/*
 * Describes the response shape of updateScheduleSegment, which returns both an optional error and
 * an optional updated schedule. The error carries a non-null code plus an optional conflicting
 * segment and nullable minimum and maximum integers. The schedule and conflicting segment are not
 * spelled out here but come from shared fragment selections. Each fragment is paired with
 * __typename so the response's concrete type can be matched against the fragment's type condition.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ScheduleFragmentSelections
import tv.twitch.gql.fragment.selections.ScheduleSegmentFragmentSelections
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Schedule
import tv.twitch.gql.type.ScheduleSegment
import tv.twitch.gql.type.UpdateScheduleSegmentError
import tv.twitch.gql.type.UpdateScheduleSegmentErrorCode
import tv.twitch.gql.type.UpdateScheduleSegmentPayload

public object UpdateScheduleSegmentMutationSelections {
  /**
   * With typeCondition and possibleTypes both ScheduleSegment, the fragment applies only when
   * __typename reports ScheduleSegment; its fields come from
   * ScheduleSegmentFragmentSelections.root.
   */
  private val conflictingSegment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ScheduleSegment",
      possibleTypes = listOf(
        "ScheduleSegment"
      )
    ).selections(ScheduleSegmentFragmentSelections.root).build()
  )

  /**
   * Only code is non-null; maximum and minimum are nullable ints, and conflictingSegment is
   * nullable and reuses the fragment-backed list above, which must be declared first.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = UpdateScheduleSegmentErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "conflictingSegment",
      type = ScheduleSegment.type
    )
    .selections(conflictingSegment)
    .build(),
    CompiledField.Builder(
      name = "maximum",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "minimum",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Same pattern as conflictingSegment, with ScheduleFragmentSelections.root supplying the fields
   * once __typename reports Schedule.
   */
  private val schedule: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Schedule",
      possibleTypes = listOf(
        "Schedule"
      )
    ).selections(ScheduleFragmentSelections.root).build()
  )

  /**
   * Both error and schedule are nullable and are selected together, so a response can carry either
   * one, both, or neither.
   */
  private val updateScheduleSegment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = UpdateScheduleSegmentError.type
    )
    .selections(error)
    .build(),
    CompiledField.Builder(
      name = "schedule",
      type = Schedule.type
    )
    .selections(schedule)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateScheduleSegment",
      type = UpdateScheduleSegmentPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(updateScheduleSegment)
    .build()
  )
}
