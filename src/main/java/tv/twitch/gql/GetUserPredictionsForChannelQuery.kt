/*
 * Describes a GraphQL query that takes a user ID and fetches the recentPredictions list found
 * under the channel's self field. Each prediction is parsed into
 * CommunityPointsPredictionFragment, which carries the points, result, outcome and event fields.
 * The id property is written as the $id variable by the variables adapter from serializeVariables.
 * The response adapter builds the chain Data, User, Channel, Self and RecentPrediction.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.GetUserPredictionsForChannelQuery_ResponseAdapter
import tv.twitch.gql.adapter.GetUserPredictionsForChannelQuery_VariablesAdapter
import tv.twitch.gql.fragment.CommunityPointsPredictionFragment
import tv.twitch.gql.selections.GetUserPredictionsForChannelQuerySelections

/**
 * The property id and the method id() coexist because Kotlin keeps properties and functions apart.
 * The property is the query variable, while the method returns OPERATION_ID. Being a data class,
 * two queries with the same id compare equal.
 */
data class GetUserPredictionsForChannelQuery(
    val id: String,
) : Query<GetUserPredictionsForChannelQuery.Data> {
    companion object {
        const val OPERATION_ID = "83b8d3a2875942daffc249632393dc967bc8d729a29fe94a403e47f01ff4982b"
        const val OPERATION_NAME = "GetUserPredictionsForChannelQuery"
        const val OPERATION_DOCUMENT =
            "query GetUserPredictionsForChannelQuery(${'$'}id: ID!) { user(id: ${'$'}id) { channel { self { recentPredictions { __typename ...CommunityPointsPredictionFragment } } } } }  fragment CommunityPointsPredictionFragment on Prediction { id isResultAcknowledged points pointsWon predictedAt result user { id displayName } outcome { id } event { id channel { id } } }"
    }

    data class Data(
        val user: User?,
    ) : Query.Data

    data class User(
        val channel: Channel?,
    )

    data class Channel(
        val self: Self?,
    )

    /**
     * Every level from user down to recentPredictions is nullable, so callers must handle a null
     * at any step before they reach the list.
     */
    data class Self(
        val recentPredictions: List<RecentPrediction>?,
    )

    data class RecentPrediction(
        val __typename: String,
        val communityPointsPredictionFragment: CommunityPointsPredictionFragment,
    )
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        GetUserPredictionsForChannelQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> =
        GetUserPredictionsForChannelQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField
            .Builder(
                name = "data",
                type = tv.twitch.gql.type.Query.type,
            ).selections(GetUserPredictionsForChannelQuerySelections.root)
            .build()
}
