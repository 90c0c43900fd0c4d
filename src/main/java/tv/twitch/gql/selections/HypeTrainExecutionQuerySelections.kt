/*
 * Builds the selection tree for the hype train query: the user found by channelId, that user's
 * channel id, and the channel's hype train, from which the execution state and, optionally, the
 * approaching state are read through their own fragments. The lists nest from user to channel to
 * hypeTrain and then to execution and approaching, and each list is declared above the one that
 * uses it, since object properties are initialized in order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.hypeTrainApproachingSelections
import tv.twitch.gql.fragment.selections.hypeTrainExecutionSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.HypeTrain
import tv.twitch.gql.type.HypeTrainApproaching
import tv.twitch.gql.type.HypeTrainExecution
import tv.twitch.gql.type.User

object HypeTrainExecutionQuerySelections {
    /**
     * execution and approaching follow the same pattern: __typename plus a fragment whose type
     * condition equals the field's own type, so the fragment's fields are read whenever the object
     * is present.
     */
    private val execution: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "HypeTrainExecution",
            possibleTypes = listOf("HypeTrainExecution")
        ).selections(hypeTrainExecutionSelections.root)
            .build()
    )

    private val approaching: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "HypeTrainApproaching",
            possibleTypes = listOf("HypeTrainApproaching")
        ).selections(hypeTrainApproachingSelections.root)
            .build()
    )

    /**
     * execution is always requested, while approaching is included only when
     * shouldFetchApproaching is true, because the condition is not inverted. Both are nullable, so
     * either can be null even when hypeTrain, which is declared non-null, is present.
     */
    private val hypeTrain: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "execution",
            type = HypeTrainExecution.type
        ).selections(execution)
            .build(),
        CompiledField.Builder(
            name = "approaching",
            type = HypeTrainApproaching.type
        ).condition(
            listOf(
                CompiledCondition(
                    "shouldFetchApproaching",
                    false
                )
            )
        )
            .selections(approaching)
            .build()
    )

    private val channel: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "hypeTrain",
            type = HypeTrain.type.notNull()
        ).selections(hypeTrain)
            .build()
    )

    /**
     * user and channel are both nullable, so a missing channel ends the tree before hypeTrain is
     * reached; root binds the id argument to the channelId variable.
     */
    private val user: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "channel",
            type = Channel.type
        ).selections(channel)
            .build()
    )

    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "user",
            type = User.type
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "id",
                    value = CompiledVariable(
                        name = "channelId"
                    )
                )
            )
        )
            .selections(user)
            .build()
    )
}
