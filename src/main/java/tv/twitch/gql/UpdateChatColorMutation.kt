/*
 * Describes a one-field GraphQL mutation that updates a user's chat color from a single input. The
 * input is written through UpdateChatColorMutation_VariablesAdapter. The reply is read into the
 * chain Data, UpdateChatColor, User and chatColor, where every level is nullable. Reading the new
 * color therefore needs a null check at each of those four steps.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UpdateChatColorMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateChatColorMutation_VariablesAdapter
import tv.twitch.gql.selections.UpdateChatColorMutationSelections
import tv.twitch.gql.type.UpdateChatColorInput

data class UpdateChatColorMutation(
        val input: UpdateChatColorInput
) : Mutation<UpdateChatColorMutation.Data> {

    override fun adapter(): Adapter<Data> = UpdateChatColorMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type).selections(UpdateChatColorMutationSelections.root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = UpdateChatColorMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * Only user.chatColor is selected. Adding a field here also means changing the Data classes,
     * the selections and the response adapter.
     */
    override fun document(): String = "mutation UpdateChatColorMutation(\$input: UpdateChatColorInput!) { updateChatColor(input: \$input) { user { chatColor } } }"

    override fun id(): String = "87b690b760a327a5e19a18c0078c420345b49ecbdbe9b9076f1ecaff6e02eca5"

    override fun name(): String = "UpdateChatColorMutation"

    data class Data(
            val updateChatColor: UpdateChatColor?
    ) : Mutation.Data

    data class UpdateChatColor(
            val user: User?
    )

    /**
     * chatColor is a plain nullable String taken as sent, with no parsing into a color value.
     */
    data class User(
            val chatColor: String?
    )

    companion object
}
