/*
 * Describes a GraphQL mutation for the Apollo Kotlin runtime that casts a vote in a poll from a
 * VoteInPollInput and reads back only an optional error code. The variables adapter writes the
 * input, and the response adapter parses the reply into Data, VoteInPoll and Error.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.PollsVoteMutation_ResponseAdapter
import tv.twitch.gql.adapter.PollsVoteMutation_VariablesAdapter
import tv.twitch.gql.selections.PollsVoteMutationSelections
import tv.twitch.gql.type.VoteInPollErrorCode
import tv.twitch.gql.type.VoteInPollInput

data class PollsVoteMutation(val input: VoteInPollInput) : Mutation<PollsVoteMutation.Data> {
    override fun adapter(): Adapter<Data> = PollsVoteMutation_ResponseAdapter.Data.obj()

    /**
     * The root type is Mutation, not Query, matching the mutation keyword in the document.
     */
    override fun rootField() = CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Mutation.type)
        .selections(PollsVoteMutationSelections.root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        PollsVoteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    data class Data(val voteInPoll: VoteInPoll?) : Mutation.Data
    /**
     * The selection asks for nothing but error, so a reply with a null error carries no other
     * detail of the vote.
     */
    data class VoteInPoll(val error: Error?)
    data class Error(val code: VoteInPollErrorCode)

    companion object {
        const val OPERATION_ID: String = "8d52187a7f0e2d53df94ab0bcfc5f50c35db46ee90b62cfd15edd3ee7850c962"
        const val OPERATION_NAME: String = "PollsVoteMutation"
        const val OPERATION_DOCUMENT: String =
            "mutation PollsVoteMutation(${'$'}input: VoteInPollInput!) { voteInPoll(input: ${'$'}input) { error { code } } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME
}
