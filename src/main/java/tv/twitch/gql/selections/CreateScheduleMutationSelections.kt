/*
 * Describes, as compiled GraphQL selections, what the createSchedule mutation returns: the
 * channel's id, plus the new schedule's id under that channel, and an error object. Lists are
 * built leaf first (schedule, then channel, then createSchedule) because object properties
 * initialize in declaration order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.CreateScheduleError
import tv.twitch.gql.type.CreateSchedulePayload
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.Schedule

public object CreateScheduleMutationSelections {
  private val schedule: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Channel and schedule ids are declared non-null, but the schedule field itself is nullable, so
   * a channel may come back with no schedule.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "schedule",
      type = Schedule.type
    ).selections(schedule).build()
  )

  /**
   * Unlike the channel field, error is built without selections(), so no fields beneath it are
   * requested here.
   */
  private val createSchedule: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    ).selections(channel).build(),
    CompiledField.Builder(
      name = "error",
      type = CreateScheduleError.type
    ).build()
  )

  /**
   * Single top-level field whose input argument is read from the operation variable input when the
   * mutation is executed.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createSchedule",
      type = CreateSchedulePayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    )).selections(createSchedule).build()
  )
}
