/*
 * Fetches the hosted stream for a channel by sending its numeric user ID as the query's string
 * channel ID. HostedStreamModelParser turns the response into a HostedStreamResponse.
 */
package tv.twitch.android.api

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.HostedStreamModelParser
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.HostedStreamResponse
import tv.twitch.android.shared.api.pub.IHostedStreamApi
import tv.twitch.gql.HostedStreamByIdQuery

class HostedStreamApi @Inject constructor(
    private val gqlService: GraphQlService,
    private val parser: HostedStreamModelParser
) : IHostedStreamApi {
    override fun getHostedStreamById(userId: Int): Single<HostedStreamResponse> {
        return gqlService.singleForQuery(buildHostedStreamByIdQuery(userId), { response -> parser.parseHostedStreamResponse(response) }, true)
    }

    private fun buildHostedStreamByIdQuery(userId: Int): HostedStreamByIdQuery {
        // The Int user ID is sent as its decimal string, so 12345 becomes "12345".
        return HostedStreamByIdQuery(channelId = userId.toString())
    }
}
