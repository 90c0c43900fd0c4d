/*
 * Describes the join raid mutation, whose payload yields a nullable raidID.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.JoinRaidPayload

object JoinRaidMutationSelections {
    private val joinRaid: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "raidID",
            type = GraphQLID.type
        ).build()
    )

    /**
     * The input argument is an object literal whose raidID field takes the value of the operation
     * variable named input; for example, a variable input of "r1" sends input: {raidID: "r1"}. The
     * variable therefore holds the raid id itself, not a whole input object.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "joinRaid",
            type = JoinRaidPayload.type
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "input",
                    value = mapOf(
                        "raidID" to CompiledVariable(
                            name = "input"
                        )
                    )
                )
            )
        )
            .selections(joinRaid)
            .build()
    )
}
