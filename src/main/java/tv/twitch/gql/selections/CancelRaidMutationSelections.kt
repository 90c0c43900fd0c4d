/*
 * Describes the result of the cancelRaid mutation, selecting only the error code when an error is
 * present. The input object is built inline with a single field, sourceID, taken from the
 * channelId variable.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.CancelRaidError
import tv.twitch.gql.type.CancelRaidErrorCode
import tv.twitch.gql.type.CancelRaidPayload

// Selection sets for CancelRaidMutation.
public object CancelRaidMutationSelections {
    private val error: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "code",
                    type = CancelRaidErrorCode.type.notNull()
                    ).build()
            )
    private val cancelRaid: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "error",
                    type = CancelRaidError.type
                    ).selections(error).build()
            )
    /**
     * The map here names the input field, unlike mutations that pass a whole input variable. The
     * caller therefore supplies channelId, and it is sent as input.sourceID. The payload and its
     * error are both nullable, and code is non-null only inside a present error.
     */
    public val root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "cancelRaid",
                    type = CancelRaidPayload.type
                    ).arguments(listOf(
                    com.apollographql.apollo3.api.CompiledArgument(
                    name = "input",
                    value =     mapOf(
                        "sourceID" to CompiledVariable("channelId")
                      )
                    )
                    )).selections(cancelRaid).build()
            )
}
