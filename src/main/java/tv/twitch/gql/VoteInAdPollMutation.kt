/*
 * Defines a GraphQL mutation that submits a VoteInAdPollInput and reads back an optional error
 * code. serializeVariables writes the input through the variables adapter, adapter() parses the
 * reply into Data, and rootField() roots the selections at the schema's Mutation type. The result
 * nests three levels: Data holds a nullable VoteInAdPoll, which holds a nullable Error carrying a
 * VoteInAdPollErrorCode. Equality and hashing of the mutation depend only on input.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.VoteInAdPollMutation_ResponseAdapter
import tv.twitch.gql.adapter.VoteInAdPollMutation_VariablesAdapter
import tv.twitch.gql.selections.VoteInAdPollMutationSelections
import tv.twitch.gql.type.VoteInAdPollErrorCode
import tv.twitch.gql.type.VoteInAdPollInput

class VoteInAdPollMutation(
    val input: VoteInAdPollInput
) : Mutation<VoteInAdPollMutation.Data> {
    class Data(
        val voteInAdPoll: VoteInAdPollMutation.VoteInAdPoll?
    ) : Mutation.Data {
        override fun toString(): String = "Data(voteInAdPoll=$voteInAdPoll)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            return voteInAdPoll == other.voteInAdPoll
        }

        override fun hashCode(): Int = voteInAdPoll.hashCode()
    }

    class VoteInAdPoll(
        val error: VoteInAdPollMutation.Error?
    ) {
        override fun toString(): String = "VoteInAdPoll(error=$error)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VoteInAdPoll) return false

            return error == other.error
        }

        /**
         * A VoteInAdPoll whose error is null hashes to 0 and equals any other VoteInAdPoll whose
         * error is null.
         */
        override fun hashCode(): Int = error.hashCode()
    }

    /**
     * code is not nullable, so an Error that is present always carries a VoteInAdPollErrorCode.
     */
    class Error(
        val code: VoteInAdPollErrorCode
    ) {
        override fun toString(): String = "Error(code=$code)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            return code == other.code
        }

        override fun hashCode(): Int = code.hashCode()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        VoteInAdPollMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> =
        VoteInAdPollMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data",
            tv.twitch.gql.type.Mutation.type).selections(
            VoteInAdPollMutationSelections.root).build()

    /**
     * Selects only error.code, so the reply carries no other result field; the ${'$'} escape keeps
     * $input literal instead of starting a Kotlin template.
     */
    override fun document(): String =
        "mutation VoteInAdPoll(${'$'}input: VoteInAdPollInput!) { voteInAdPoll(input: ${'$'}input) { error { code } } }"

    override fun id(): String = "9e70cf2a838fc0ca5648d136568f1707caf8105742ad4e21164b7f02a7b4ebd2"

    /**
     * Differs from the class name and matches the operation name declared in document(), while
     * toString still prints the class name.
     */
    override fun name(): String = "VoteInAdPoll"

    override fun toString(): String = "VoteInAdPollMutation(input=$input)"

    /**
     * Equality delegates to VoteInAdPollInput's own equals, so two mutations built from equal
     * inputs compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoteInAdPollMutation) return false

        if (input != other.input) return false
        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    companion object
}
