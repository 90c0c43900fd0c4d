package tv.twitch.android.api

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.HypeTrainGqlParser
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainApi
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainResponse
import tv.twitch.gql.HypeTrainExecutionQuery

/**
 * Loads the hype train execution for one channel through GraphQL.
 */
class HypeTrainApiImpl @Inject constructor(
    private val gqlService: GraphQlService,
    private val gqlParser: HypeTrainGqlParser
) : HypeTrainApi {
    override fun getHypeTrain(
        channelId: String,
        includeDisplayEmailCount: Boolean
    ): Single<HypeTrainResponse> {
        // With networkFirst set to false, an already cached response may be returned instead
        // of fresh data. includeDisplayEmailCount is passed through as withDisplayEmailCount.
        return gqlService.singleForQuery(
            query = HypeTrainExecutionQuery(
                channelId = channelId,
                shouldFetchApproaching = includeDisplayEmailCount
            ),
            transformer = gqlParser::parseHypeTrainResponse,
            networkFirst = false
        )
    }
}
