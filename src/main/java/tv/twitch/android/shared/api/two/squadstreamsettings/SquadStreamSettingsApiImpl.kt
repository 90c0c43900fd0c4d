/*
 * Reads and updates squad stream settings over GraphQL, returning RxJava Singles. The query
 * produces a full SquadStreamSettingsModel, with the access flag and the invite policy. The
 * mutation returns only the invite policy read back from the response. SquadStreamSettingsParser
 * shapes both results and also converts the requested policy into the GraphQL enum for the
 * mutation input.
 */
package tv.twitch.android.shared.api.two.squadstreamsettings

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.channelprefs.SquadStreamSettingsApi
import tv.twitch.android.shared.api.pub.channelprefs.SquadStreamSettingsModel
import tv.twitch.android.shared.api.pub.channelprefs.SquadsInvitePolicy
import tv.twitch.gql.SquadSettingsMutation
import tv.twitch.gql.SquadStreamSettingsQuery
import tv.twitch.gql.type.UpdateSquadInvitePolicyInput

class SquadStreamSettingsApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val squadStreamSettingsParser: SquadStreamSettingsParser
) : SquadStreamSettingsApi {
    override fun getSquadStreamSettings(): Single<SquadStreamSettingsModel> {
        return graphQlService.singleForQuery(
            query = SquadStreamSettingsQuery(),
            transformer = squadStreamSettingsParser::parseSquadStreamSettings,
            networkFirst = false
        )
    }

    /**
     * The result is narrower than the read: only the updated invite policy is parsed back, not
     * canAccessSquads.
     */
    override fun setSquadStreamSettings(userId: String, policy: SquadsInvitePolicy): Single<SquadsInvitePolicy> {
        return graphQlService.singleForMutation(
            mutation = SquadSettingsMutation(
                input = UpdateSquadInvitePolicyInput(
                    incomingInvitePolicy = squadStreamSettingsParser.getSquadStreamIncomingInvitePolicy(
                        policy
                    ),
                    userID = userId
                )
            ),
            transformer = squadStreamSettingsParser::parseSquadInvitePolicy
        )
    }
}
