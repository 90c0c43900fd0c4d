/*
 * Defines a GraphQL mutation that grants a user moderator access on a channel, taking the channel
 * ID and the target login as two variables. serializeVariables hands both to the generated
 * variables adapter. adapter() decodes the reply into Data, whose modUser holds at most an Error
 * with a code. The mutation selects no other payload, so callers learn the outcome only from
 * whether modUser and its error are set.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import tv.twitch.gql.adapter.ModUserMutation_ResponseAdapter
import tv.twitch.gql.adapter.ModUserMutation_VariablesAdapter
import tv.twitch.gql.selections.ModUserMutationSelections
import tv.twitch.gql.type.ModUserErrorCode

/**
 * Grant user moderation access to a channel
 *
 * @param channelID The ID of the channel
 *
 * @param targetLogin The login of the user to be made a moderator
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "RedundantExplicitType")
/**
 * Both parameters are non-null Strings sent as the ID! and String! variables; an empty string is
 * not rejected here.
 */
data class ModUserMutation(
    val channelID: String,
    val targetLogin: String
) : Mutation<ModUserMutation.Data> {

    companion object {
        const val OPERATION_ID: String =
                "444f95f08ae5fdb56092c7741edbc5cb12df96c7b241cd3e8ad24ce2d45a5c5f"

        /**
         * The input object is written inline from the two variables rather than passed as one
         * input variable. Each ${'$'} yields a literal dollar, so the text contains $channelID and
         * $targetLogin.
         */
        const val OPERATION_DOCUMENT: String =
                "mutation ModUserMutation(${'$'}channelID: ID!, ${'$'}targetLogin: String!) { modUser(input: { channelID: ${'$'}channelID targetLogin: ${'$'}targetLogin } ) { error { code } } }"

        const val OPERATION_NAME: String = "ModUserMutation"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
            Unit {
        // Writes channelID and targetLogin from this instance; writer failures surface as
        // IOException.
        ModUserMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ModUserMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
            CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Mutation.type
    ).selections(selections = ModUserMutationSelections.root).build()

    /**
     * A null modUser in the reply is distinct from a ModUser whose error is null, and equals keeps
     * them apart.
     */
    data class Data(
        val modUser: ModUser?
    ) : Mutation.Data {
        override fun toString(): String = "Data(modUser=$modUser)"

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (modUser != other.modUser) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = modUser?.hashCode() ?: 0
            return result
        }
    }

    /**
     * @param error An error if something went wrong.
     */
    data class ModUser(
        val error: Error?
    ) {
        override fun toString(): String = "ModUser(error=$error)"

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is ModUser) return false

            if (error != other.error) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            // Both Data(null) and Data(ModUser(null)) hash to 0, yet equals tells them apart,
            // which hash codes allow.
            var result = error?.hashCode() ?: 0
            return result
        }
    }

    /**
     * Only a code is selected, so no message text comes back with a failure.
     */
    data class Error(
        val code: ModUserErrorCode
    ) {
        override fun toString(): String = "Error(code=$code)"

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (code != other.code) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = code.hashCode()
            return result
        }
    }
}
