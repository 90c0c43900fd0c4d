/*
 * Describes what the voteInPollByChoiceIndex mutation reads back: only an optional error object
 * and, inside it, a non-null error code. root carries the input argument bound to the operation's
 * input variable, and its child lists are declared leaf first so they exist when root is built.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.VoteInPollByChoiceIndexPayload
import tv.twitch.gql.type.VoteInPollError
import tv.twitch.gql.type.VoteInPollErrorCode

public object AndroidPollsMutationSelections {
    private val error: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "code",
            type = VoteInPollErrorCode.type.notNull()
        ).build()
    )

    /**
     * No other payload field is selected, so a null error is the only sign a vote went through;
     * when error is present, code is required.
     */
    private val voteInPollByChoiceIndex: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "error",
            type = VoteInPollError.type
        )
            .selections(error)
            .build()
    )

    public val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "voteInPollByChoiceIndex",
            type = VoteInPollByChoiceIndexPayload.type
        )
            .arguments(listOf(
                CompiledArgument(
                    name = "input",
                    value = CompiledVariable("input")
                )
            ))
            .selections(voteInPollByChoiceIndex)
            .build()
    )
}
