/*
 * Builds the compiled selection tree for the createScheduleSegment mutation. The payload returns
 * either an error or the updated schedule. The error can name a conflicting segment and min/max
 * bounds. Both the conflicting segment and the schedule reuse shared fragment selections, each
 * guarded by a type condition, so fragment fields and local fields merge under one object.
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
import tv.twitch.gql.type.CreateScheduleSegmentError
import tv.twitch.gql.type.CreateScheduleSegmentErrorCode
import tv.twitch.gql.type.CreateScheduleSegmentPayload
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Schedule
import tv.twitch.gql.type.ScheduleSegment

public object CreateScheduleSegmentMutationSelections {
  /**
   * __typename is requested next to the fragment so the response type can be matched against the
   * ScheduleSegment type condition. The fragment's own field list comes from
   * ScheduleSegmentFragmentSelections.root, so edits there change this mutation too.
   */
  private val conflictingSegment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ScheduleSegment",
      possibleTypes = listOf("ScheduleSegment")
    ).selections(ScheduleSegmentFragmentSelections.root).build()
  )

  /**
   * Only code is declared non-null. conflictingSegment, maximum and minimum are nullable, so
   * readers must allow for an error that has just a code.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = CreateScheduleSegmentErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "conflictingSegment",
      type = ScheduleSegment.type
    ).selections(conflictingSegment).build(),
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
   * Same pattern as conflictingSegment: __typename plus a Schedule-only fragment whose fields come
   * from ScheduleFragmentSelections.root.
   */
  private val schedule: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Schedule",
      possibleTypes = listOf("Schedule")
    ).selections(ScheduleFragmentSelections.root).build()
  )

  private val createScheduleSegment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = CreateScheduleSegmentError.type
    ).selections(error).build(),
    CompiledField.Builder(
      name = "schedule",
      type = Schedule.type
    ).selections(schedule).build()
  )

  /**
   * The input argument is bound to the operation variable input, so one variables map drives the
   * whole request.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createScheduleSegment",
      type = CreateScheduleSegmentPayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    )).selections(createScheduleSegment).build()
  )
}
