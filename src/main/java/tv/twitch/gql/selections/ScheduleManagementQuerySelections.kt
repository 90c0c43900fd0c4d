/*
 * Lays out, as Apollo compiled selections, a query that walks from a user to that user's channel
 * and on to the channel's schedule. The schedule's fields come from
 * ScheduleFragmentSelections.root when __typename is Schedule. The user is picked by the id
 * argument, which the userId variable fills. Nested lists come before the lists that use them,
 * because the object's properties initialize in declaration order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ScheduleFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Schedule
import tv.twitch.gql.type.User

public object ScheduleManagementQuerySelections {
  private val schedule: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Schedule",
      possibleTypes = listOf("Schedule")
    ).selections(
      selections = ScheduleFragmentSelections.root
    ).build()
  )

  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "schedule",
      type = Schedule.type
    ).selections(
      selections = schedule
    ).build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    ).selections(
      selections = channel
    ).build()
  )

  /**
   * user, channel and schedule are all nullable types, so if any level is missing, everything
   * below it is absent too.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable(
            name = "userId"
          )
        )
      )
    ).selections(
      selections = user
    ).build()
  )
}
