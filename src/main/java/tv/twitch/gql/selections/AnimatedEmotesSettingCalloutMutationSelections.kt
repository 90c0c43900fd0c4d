/*
 * Describes the setEmoteAnimationsSettingCalloutDismissed mutation, which passes the input
 * variable and reads back one nullable boolean from the payload.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.SetEmoteAnimationsSettingCalloutDismissedPayload

public object AnimatedEmotesSettingCalloutMutationSelections {
    /**
     * Must stay above root, which reads it while the object initializes.
     */
    private val setEmoteAnimationsSettingCalloutDismissed: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "isEmoteAnimationsSettingCalloutDismissed",
            type = GraphQLBoolean.type
        ).build()
    )

    /**
     * The returned boolean is nullable, so a null result carries no dismissed state at all rather
     * than false.
     */
    public val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "setEmoteAnimationsSettingCalloutDismissed",
            type = SetEmoteAnimationsSettingCalloutDismissedPayload.type
        )
            .arguments(listOf(
                CompiledArgument(
                    name = "input",
                    value = CompiledVariable("input")
                )
            ))
            .selections(setEmoteAnimationsSettingCalloutDismissed)
            .build()
    )
}
