/*
 * Claims a community moment by id through a GraphQL mutation. The parser maps the reply into a
 * CommunityMomentModel for the caller.
 */
package tv.twitch.android.api

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.CommunityMomentsParser
import tv.twitch.android.models.CommunityMomentModel
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.CommunityMomentsApi
import tv.twitch.gql.ClaimMomentMutation

class CommunityMomentsApiImpl @Inject constructor(
    private val gqlService: GraphQlService,
    private val communityMomentsParser: CommunityMomentsParser
) : CommunityMomentsApi {

    /**
     * The moment id goes into the mutation unchanged, with no check here for an empty value.
     */
    override fun claimMoment(momentId: String): Single<CommunityMomentModel> {
        return gqlService.singleForMutation(
            mutation = ClaimMomentMutation(momentId),
            transformer = communityMomentsParser::parseCommunityMomentClaimResponse
        )
    }

}
