/*
 * Looks up a channel's active stream by numeric account id or by channel name. It sends the
 * matching GraphQL query and hands the user's stream and ad-property fragments to
 * ActiveStreamParser, which builds an Optional response.
 */
package tv.twitch.android.api

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.ActiveStreamParser
import tv.twitch.android.models.ActiveStreamResponse
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.IActiveStreamApi
import tv.twitch.android.util.Optional
import tv.twitch.gql.ActiveStreamByIdQuery
import tv.twitch.gql.ActiveStreamByNameQuery

class ActiveStreamApi @Inject constructor(
    private val gqlService: GraphQlService,
    private val parser: ActiveStreamParser
) : IActiveStreamApi {

    /**
     * The id is sent as its decimal string, so 12345 becomes "12345". Both lookups pass the same
     * trailing true argument to singleForQuery.
     */
    override fun getActiveStreamById(accountId: Int): Single<Optional<ActiveStreamResponse>> {
        return gqlService.singleForQuery(
            ActiveStreamByIdQuery(accountId.toString()),
            { parser.parseActiveStreamResponse(it.user?.activeStreamResponseModelFragment, it.user?.adPropertiesFragment) },
            true
        )
    }

    /**
     * When no user comes back, both fragments reach the parser as null instead of failing here.
     */
    override fun getActiveStreamByName(channelName: String): Single<Optional<ActiveStreamResponse>> {
        return gqlService.singleForQuery(
            ActiveStreamByNameQuery(channelName),
            { parser.parseActiveStreamResponse(it.user?.activeStreamResponseModelFragment, it.user?.adPropertiesFragment) },
            true
        )
    }
}
