/*
 * Fetches the client's IP address as the server sees it, using one GraphQL query and emitting only
 * its requestInfo.ipAddress field as a string.
 */
package tv.twitch.android.api

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.network.NetworkIpApi
import tv.twitch.gql.NetworkIpQuery

class NetworkIpApiImpl @Inject constructor(
    private val graphQlService: GraphQlService
) : NetworkIpApi {

    override fun fetchNetworkIp(): Single<String> {
        return graphQlService.singleForQuery(NetworkIpQuery(), { it.requestInfo.ipAddress }, true)
    }

}
