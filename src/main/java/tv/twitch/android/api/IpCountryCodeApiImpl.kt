/*
 * Asks the GraphQL service for request info and emits just its country code string as a Single.
 */
package tv.twitch.android.api

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.locale.IpCountryCodeApi
import tv.twitch.gql.IpCountryCodeQuery

class IpCountryCodeApiImpl @Inject constructor(
    private val graphQlService: GraphQlService
) : IpCountryCodeApi {
    override fun fetchCountryCode(): Single<String> {
        return graphQlService.singleForQuery(
            IpCountryCodeQuery(),
            {
                // Only this field is kept; the rest of the response is dropped.
                it.requestInfo.countryCode
            },
            true
        )
    }
}
