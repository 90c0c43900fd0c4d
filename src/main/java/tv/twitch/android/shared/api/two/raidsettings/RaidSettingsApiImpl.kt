/*
 * Reads and writes a channel's incoming raid policy over GraphQL, returning RxJava Singles. Both
 * calls go through GraphQlService and pass the response data to RaidSettingsParser, which maps
 * between the app's IncomingRaidPolicy and the GraphQL enum. The write converts the requested
 * policy first, then returns the policy parsed from the server's response rather than the input it
 * sent.
 */
package tv.twitch.android.shared.api.two.raidsettings

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.channelprefs.IncomingRaidPolicy
import tv.twitch.android.shared.api.pub.channelprefs.RaidSettingsApi
import tv.twitch.gql.RaidSettingsMutation
import tv.twitch.gql.RaidSettingsQuery
import tv.twitch.gql.type.UpdateRaidSettingsInput

class RaidSettingsApiImpl @Inject constructor(
    private val raidSettingsParser: RaidSettingsParser,
    private val graphQlService: GraphQlService,
) : RaidSettingsApi {
    override fun getIncomingRaidsPolicy(): Single<IncomingRaidPolicy> {
        return graphQlService.singleForQuery(
            query = RaidSettingsQuery(),
            transformer = raidSettingsParser::parseIncomingRaidPolicy,
            networkFirst = false
        )
    }

    override fun setIncomingRaidsPolicy(
        userId: String,
        policy: IncomingRaidPolicy
    ): Single<IncomingRaidPolicy> {
        // The conversion runs before the mutation is built, and each app policy has exactly one
        // GraphQL counterpart; for example, Restricted becomes NETWORK.
        val updatePolicy = raidSettingsParser.getIncomingRaidsPolicy(policy)
        return graphQlService.singleForMutation(
            mutation = RaidSettingsMutation(
                UpdateRaidSettingsInput(
                    incomingRaidsPolicy = Optional.Present(updatePolicy),
                    userID = userId
                )
            ),
            transformer = raidSettingsParser::parseIncomingRaidPolicy
        )
    }
}
