/*
 * Describes what the interrupt schedule mutation returns: interruptSchedule is called with the
 * input variable and yields a nullable error and a nullable schedule. The error always carries a
 * code, and when its __typename is InterruptScheduleBoundsError it also carries minimum and
 * maximum; the schedule is read through ScheduleFragmentSelections. The lists are declared
 * child-first because object properties are initialized top to bottom.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ScheduleFragmentSelections
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.InterruptScheduleError
import tv.twitch.gql.type.InterruptScheduleErrorCode
import tv.twitch.gql.type.InterruptSchedulePayload
import tv.twitch.gql.type.Schedule

object InterruptScheduleMutationSelections {
    /**
     * minimum and maximum are nullable ints, and they are read only for the bounds error subtype.
     */
    private val onInterruptScheduleBoundsError: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "minimum",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "maximum",
            type = GraphQLInt.type
        ).build()
    )

    /**
     * __typename decides whether the bounds fragment applies: a response whose __typename is
     * InterruptScheduleBoundsError yields code, minimum and maximum, while an error of any other
     * type yields only code.
     */
    private val error: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "code",
            type = InterruptScheduleErrorCode.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "InterruptScheduleBoundsError",
            possibleTypes = listOf("InterruptScheduleBoundsError")
        ).selections(onInterruptScheduleBoundsError)
            .build()
    )

    /**
     * The schedule's fields come from the shared fragment, which is matched on __typename
     * Schedule.
     */
    private val schedule: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Schedule",
            possibleTypes = listOf("Schedule")
        ).selections(ScheduleFragmentSelections.root)
            .build()
    )

    private val interruptSchedule: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "error",
            type = InterruptScheduleError.type
        ).selections(error)
            .build(),
        CompiledField.Builder(
            name = "schedule",
            type = Schedule.type
        ).selections(schedule)
            .build()
    )

    /**
     * input is forwarded whole as the mutation's input argument.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "interruptSchedule",
            type = InterruptSchedulePayload.type
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "input",
                    value = CompiledVariable(
                        name = "input"
                    )
                )
            )
        )
            .selections(interruptSchedule)
            .build()
    )
}
