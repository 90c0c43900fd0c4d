/*
 * Lays out the claimCommunityMoment mutation, which sends one moment ID and reads back the claimed
 * moment's ID and an error code, both nullable.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.ClaimCommunityMomentErrorCode
import tv.twitch.gql.type.ClaimCommunityMomentPayload
import tv.twitch.gql.type.CommunityMoment
import tv.twitch.gql.type.GraphQLID

object ClaimMomentMutationSelections {
    private val __moment: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build()
    )

    /**
     * moment and error are selected together. error is read directly as a
     * ClaimCommunityMomentErrorCode enum value with no sub-selection, whereas moment needs
     * __moment to pick its ID.
     */
    private val __claimCommunityMoment: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "moment",
            type = CommunityMoment.type
        )
            .selections(__moment)
            .build(),
        CompiledField.Builder(
            name = "error",
            type = ClaimCommunityMomentErrorCode.type
        )
            .build()
    )

    /**
     * input is an object literal whose single key momentID is filled from the variable of the same
     * name, giving claimCommunityMoment(input: {momentID: $momentID}).
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "claimCommunityMoment",
            type = ClaimCommunityMomentPayload.type
        )
            .arguments(
                listOf(
                    CompiledArgument(
                        name = "input",
                        value = mapOf(
                            "momentID" to CompiledVariable(
                                name = "momentID"
                            )
                        )
                    )
                )
            )
            .selections(__claimCommunityMoment)
            .build()
    )
}
