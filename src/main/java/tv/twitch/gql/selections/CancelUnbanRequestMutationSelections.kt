/*
 * Describes the result of the cancelUnbanRequest mutation: only the code of an optional error. The
 * whole input is passed through from the input variable.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.CancelUnbanRequestPayload
import tv.twitch.gql.type.UnbanRequestError
import tv.twitch.gql.type.UnbanRequestErrorCode

// Selection sets for CancelUnbanRequestMutation.
public object CancelUnbanRequestMutationSelections {
    /**
     * code is a non-null UnbanRequestErrorCode, so a present error always names its code. Only a
     * null error or a null payload yields no code.
     */
    private val error: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "code",
                    type = UnbanRequestErrorCode.type.notNull()
                    ).build()
            )
    private val cancelUnbanRequest: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "error",
                    type = UnbanRequestError.type
                    ).selections(error).build()
            )
    public val root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "cancelUnbanRequest",
                    type = CancelUnbanRequestPayload.type
                    ).arguments(listOf(
                    com.apollographql.apollo3.api.CompiledArgument(
                    name = "input",
                    value = CompiledVariable("input")
                    )
                    )).selections(cancelUnbanRequest).build()
            )
}
