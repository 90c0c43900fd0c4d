/*
 * Describes a GraphQL mutation that updates a squad invite policy from the given input and reads
 * back the resulting squad stream settings of the returned user. serializeVariables writes input
 * as $input, adapter() parses the reply into Data, and rootField() gives the same selection set
 * rooted at the Mutation type. Each nested level is nullable, so a missing user or settings object
 * ends the chain with null.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SquadSettingsMutation_ResponseAdapter
import tv.twitch.gql.adapter.SquadSettingsMutation_VariablesAdapter
import tv.twitch.gql.selections.SquadSettingsMutationSelections
import tv.twitch.gql.type.SquadStreamIncomingInvitePolicy
import tv.twitch.gql.type.UpdateSquadInvitePolicyInput

data class SquadSettingsMutation(
    val input: UpdateSquadInvitePolicyInput,
) : Mutation<SquadSettingsMutation.Data> {
    companion object {
        const val OPERATION_ID: String =
            "d6cc8bf912f87d95ae5a71a38944b21688c8744a6055717452f903cb695edcc4"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String =
        "mutation SquadSettingsMutation(\$input: UpdateSquadInvitePolicyInput!) { updateSquadInvitePolicy(input: \$input) { user { squadStreamSettings { canAccessSquads incomingInvitePolicy } } } }"

    override fun name(): String = "SquadSettingsMutation"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes this instance's input as the $input variable, which document() declares as
        // non-null.
        SquadSettingsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = SquadSettingsMutation_ResponseAdapter.Data.obj()

    /**
     * Roots the generated selections at a field named data of the Mutation schema type, matching
     * the shape adapter() parses.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = tv.twitch.gql.type.Mutation.type,
        ).selections(SquadSettingsMutationSelections.root)
            .build()

    data class Data(
        val updateSquadInvitePolicy: UpdateSquadInvitePolicy?,
    ) : Mutation.Data

    data class UpdateSquadInvitePolicy(
        val user: User?,
    )

    data class User(
        val squadStreamSettings: SquadStreamSettings?,
    )

    /**
     * canAccessSquads is always present in a parsed result, while incomingInvitePolicy may be
     * null.
     */
    data class SquadStreamSettings(
        val canAccessSquads: Boolean,
        val incomingInvitePolicy: SquadStreamIncomingInvitePolicy?,
    )
}
