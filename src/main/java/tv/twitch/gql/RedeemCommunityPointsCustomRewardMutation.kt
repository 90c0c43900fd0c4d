/*
 * Describes one GraphQL mutation for the Apollo Kotlin runtime. The single input value is
 * serialized as the operation's variables, and the text from document() is sent. The JSON reply is
 * read back through a generated response adapter into the nested data classes, which mirror the
 * selection set. Because redemption and error are both nullable, callers must check which one, if
 * either, came back.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.RedeemCommunityPointsCustomRewardMutation_ResponseAdapter
import tv.twitch.gql.adapter.RedeemCommunityPointsCustomRewardMutation_VariablesAdapter
import tv.twitch.gql.selections.RedeemCommunityPointsCustomRewardMutationSelections
import tv.twitch.gql.type.RedeemCommunityPointsCustomRewardErrorCode
import tv.twitch.gql.type.RedeemCommunityPointsCustomRewardInput

data class RedeemCommunityPointsCustomRewardMutation(
    val input: RedeemCommunityPointsCustomRewardInput,
) : Mutation<RedeemCommunityPointsCustomRewardMutation.Data> {
    /**
     * Top-level result; the field is nullable, so a reply without a payload still parses.
     */
    data class Data(
        val redeemCommunityPointsCustomReward: RedeemCommunityPointsCustomReward?,
    ) : Mutation.Data

    data class RedeemCommunityPointsCustomReward(
        val redemption: Redemption?,
        val error: Error?,
    )

    data class Redemption(
        val id: String,
    )

    /**
     * The code is nullable, so an error object may arrive without a code value.
     */
    data class Error(
        val code: RedeemCommunityPointsCustomRewardErrorCode?,
    )

    companion object {}

    override fun id(): String = "cd1d2b71be31734c1f06aa6cdb13a9185abf056174f6ee5d7ea8b2e5a68bf625"

    /**
     * The field names in this text must stay in step with the nested classes, the response adapter
     * and the selections object, which all describe the same shape.
     */
    override fun document(): String =
        "mutation RedeemCommunityPointsCustomReward(${'$'}input: RedeemCommunityPointsCustomRewardInput!) { redeemCommunityPointsCustomReward(input: ${'$'}input) { redemption { id } error { code } } }"

    override fun name(): String = "RedeemCommunityPointsCustomReward"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The generated variables adapter writes the input field, taking this instance as the
        // source.
        RedeemCommunityPointsCustomRewardMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter so that it reads a whole JSON object into Data.
     */
    override fun adapter(): Adapter<RedeemCommunityPointsCustomRewardMutation.Data> =
        RedeemCommunityPointsCustomRewardMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField
            .Builder(
                name = "data",
                type = tv.twitch.gql.type.Mutation.type,
            ).selections(RedeemCommunityPointsCustomRewardMutationSelections.root)
            .build()
}
