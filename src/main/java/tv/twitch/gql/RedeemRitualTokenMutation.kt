/*
 * Describes a GraphQL mutation that redeems a ritual token for the Apollo Kotlin runtime. The
 * input is serialized as variables and the document text is sent. A generated adapter then parses
 * the reply into Data. Both error and token are optional, but an Error always carries a non-null
 * code. Token fields arrive through RitualTokenFragment, so the fragment text appended to
 * document() must agree with that fragment class.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.RedeemRitualTokenMutation_ResponseAdapter
import tv.twitch.gql.adapter.RedeemRitualTokenMutation_VariablesAdapter
import tv.twitch.gql.fragment.RitualTokenFragment
import tv.twitch.gql.selections.RedeemRitualTokenMutationSelections
import tv.twitch.gql.type.RedeemRitualTokenErrorCode
import tv.twitch.gql.type.RedeemRitualTokenInput

data class RedeemRitualTokenMutation(
    val input: RedeemRitualTokenInput,
) : Mutation<RedeemRitualTokenMutation.Data> {
    data class Data(
        val redeemRitualToken: RedeemRitualToken?,
    ) : Mutation.Data

    data class RedeemRitualToken(
        val error: Error?,
        val token: Token?,
    )

    data class Error(
        val code: RedeemRitualTokenErrorCode,
    )

    /**
     * __typename is selected beside the fragment spread, and the fragment's fields are held as a
     * separate object rather than flattened into Token.
     */
    data class Token(
        val __typename: String,
        val ritualTokenFragment: RitualTokenFragment,
    )

    companion object {}

    override fun id(): String = "5225e6aa6488a710abddd11848f95b39ee2c9fc941b8fdf31cf50ea77cedb22b"

    /**
     * The fragment definition follows the operation in the same string. Without it, the
     * ...RitualTokenFragment spread would reference an undefined fragment.
     */
    override fun document(): String =
        "mutation RedeemRitualTokenMutation(${'$'}input: RedeemRitualTokenInput!) { redeemRitualToken(input: ${'$'}input) { error { code } token { __typename ...RitualTokenFragment } } }  fragment RitualTokenFragment on RitualToken { id type status expiresAt user { id } channel { id } }"

    override fun name(): String = "RedeemRitualTokenMutation"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The generated variables adapter writes the input field, taking this instance as the
        // source.
        RedeemRitualTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<RedeemRitualTokenMutation.Data> =
        RedeemRitualTokenMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField
            .Builder(
                name = "data",
                type = tv.twitch.gql.type.Mutation.type,
            ).selections(RedeemRitualTokenMutationSelections.root)
            .build()
}
