/*
 * Exposes account-connection operations as Rx Singles by passing GraphQL operations to
 * GraphQlService. One is a query whose data is parsed into an AccountConnectionSet, and the other
 * is a mutation that unlinks an Amazon connection for a user id.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.AccountConnectionsParser
import tv.twitch.android.models.accountconnections.AccountConnectionSet
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.settings.AccountConnectionsApi
import tv.twitch.gql.AccountConnectionSetQuery
import tv.twitch.gql.UnlinkAmazonConnectionMutation
import tv.twitch.gql.type.UnlinkAmazonConnectionInput

class AccountConnectionsApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val accountConnectionsParser: AccountConnectionsParser
) : AccountConnectionsApi {

    override fun fetchAccountConnectionSet(): Single<AccountConnectionSet> {
        return graphQlService.singleForQuery(
            query = AccountConnectionSetQuery(),
            transformer = accountConnectionsParser::parseAccountConnectionSet,
        )
    }

    /**
     * The transformer yields null when the response has no unlinkAmazonConnection payload.
     * GraphQlService decides what the Single then emits.
     */
    override fun unlinkAmazonAccount(userId: String): Single<Boolean> {
        // Optional.Present marks the user id as explicitly supplied, so the input field is sent
        // with this value rather than left absent.
        return graphQlService.singleForMutation(
            mutation = UnlinkAmazonConnectionMutation(
                input = UnlinkAmazonConnectionInput(Optional.Present(userId))
            ),
            transformer = { it.unlinkAmazonConnection?.isSuccess }
        )
    }

}
