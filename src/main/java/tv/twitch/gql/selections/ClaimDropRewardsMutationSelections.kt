/*
 * Lays out the claimDropRewards mutation, which passes a single drop instance ID. It reads back
 * the instance ID, its eligibility status, its drop type with that type's campaign ID, and whether
 * the user account is connected. Every top-level payload field is nullable, while the IDs inside
 * dropType and campaign are non-null.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.ClaimDropRewardsPayload
import tv.twitch.gql.type.DropCampaign
import tv.twitch.gql.type.DropInstanceEligibilityStatus
import tv.twitch.gql.type.DropType
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID

object ClaimDropRewardsMutationSelections {
    private val __campaign: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build()
    )

    /**
     * campaign is DropCampaign.type.notNull(), so whenever dropType is present it must include a
     * campaign. The campaign's ID is its only selected field.
     */
    private val __dropType: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "campaign",
            type = DropCampaign.type.notNull()
        )
            .selections(__campaign)
            .build()
    )

    private val __claimDropRewards: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "dropInstanceID",
            type = GraphQLID.type
        )
            .build(),
        CompiledField.Builder(
            name = "status",
            type = DropInstanceEligibilityStatus.type
        )
            .build(),
        CompiledField.Builder(
            name = "dropType",
            type = DropType.type
        )
            .selections(__dropType)
            .build(),
        CompiledField.Builder(
            name = "isUserAccountConnected",
            type = GraphQLBoolean.type
        )
            .build()
    )

    /**
     * Unlike a plain variable argument, input is an object literal built here: its key
     * dropInstanceID takes the variable dropInstanceId, as in claimDropRewards(input:
     * {dropInstanceID: $dropInstanceId}). The caller therefore supplies only the ID. The key ends
     * in ID while the variable name ends in Id, and both must be kept exactly as written.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "claimDropRewards",
            type = ClaimDropRewardsPayload.type
        )
            .arguments(
                listOf(
                    CompiledArgument(
                        name = "input",
                        value = mapOf(
                            "dropInstanceID" to CompiledVariable(
                                name = "dropInstanceId"
                            )
                        )
                    )
                )
            )
            .selections(__claimDropRewards)
            .build()
    )
}
