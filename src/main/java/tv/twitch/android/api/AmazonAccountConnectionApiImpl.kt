/*
 * Fetches the user's Amazon account connection status through one GraphQL query. The parser's
 * method reference is the mapper that turns the query data into an AmazonConnectionStatus, and
 * networkFirst is set on every call.
 */
package tv.twitch.android.api

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.AmazonAccountConnectionParser
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.subscriptions.pub.AmazonAccountConnectionApi
import tv.twitch.android.shared.subscriptions.pub.models.AmazonConnectionStatus
import tv.twitch.gql.AmazonAccountConnectionQuery

/**
 * Keeps no state of its own, so each call builds a fresh query.
 */
class AmazonAccountConnectionApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val accountConnectionsParser: AmazonAccountConnectionParser
) : AmazonAccountConnectionApi {

    /**
     * Always asks the network, since linking happens outside the app.
     */
    override fun fetchAmazonAccountConnection(): Single<AmazonConnectionStatus> =
        graphQlService.singleForQuery(
            AmazonAccountConnectionQuery(),
            accountConnectionsParser::parseAmazonAccountConnection,
            networkFirst = true
        )
}
