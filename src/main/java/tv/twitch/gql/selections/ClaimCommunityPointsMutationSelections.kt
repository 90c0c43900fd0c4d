/*
 * Lays out the claimCommunityPoints mutation: it sends the whole input variable and reads back a
 * claim record and an error code. The payload's claim and error fields are both nullable and sit
 * side by side in __claimCommunityPoints, so a reader has to check which of the two came back.
 * Child lists are declared before their parents because Kotlin runs object initializers top to
 * bottom, and a parent built first would capture a null child.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.ClaimCommunityPointsError
import tv.twitch.gql.type.ClaimCommunityPointsErrorCode
import tv.twitch.gql.type.ClaimCommunityPointsPayload
import tv.twitch.gql.type.CommunityPointsClaim
import tv.twitch.gql.type.CommunityPointsMultiplier
import tv.twitch.gql.type.CommunityPointsMultiplierReason
import tv.twitch.gql.type.GraphQLFloat
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt

object ClaimCommunityPointsMutationSelections {
    /**
     * Each multiplier pairs a non-null float factor with a non-null reasonCode enum value, so an
     * entry cannot arrive with either part missing.
     */
    private val __multipliers: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "factor",
            type = GraphQLFloat.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "reasonCode",
            type = CommunityPointsMultiplierReason.type.notNull()
        )
            .build()
    )

    /**
     * A claim carries its ID, a non-null list of non-null multipliers
     * ([CommunityPointsMultiplier!]!) and two non-null integer totals. The claim itself is
     * nullable where __claimCommunityPoints selects it.
     */
    private val __claim: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "multipliers",
            type = CommunityPointsMultiplier.type.notNull().list().notNull()
        )
            .selections(__multipliers)
            .build(),
        CompiledField.Builder(
            name = "pointsEarnedTotal",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "pointsEarnedBaseline",
            type = GraphQLInt.type.notNull()
        )
            .build()
    )

    /**
     * code is the only error field read, and it is nullable, so an error object may be present
     * with no code.
     */
    private val __error: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "code",
            type = ClaimCommunityPointsErrorCode.type
        )
            .build()
    )

    private val __claimCommunityPoints: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "claim",
            type = CommunityPointsClaim.type
        )
            .selections(__claim)
            .build(),
        CompiledField.Builder(
            name = "error",
            type = ClaimCommunityPointsError.type
        )
            .selections(__error)
            .build()
    )

    /**
     * The mutation argument input is bound as a whole to the variable of the same name, as in
     * claimCommunityPoints(input: $input), so the caller builds the complete input object.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "claimCommunityPoints",
            type = ClaimCommunityPointsPayload.type
        )
            .arguments(
                listOf(
                    CompiledArgument(
                        name = "input",
                        value = CompiledVariable(
                            name = "input"
                        )
                    )
                )
            )
            .selections(__claimCommunityPoints)
            .build()
    )
}
