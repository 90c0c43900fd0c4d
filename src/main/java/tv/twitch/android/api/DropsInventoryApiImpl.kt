/*
 * Implements DropsInventoryApi on GraphQlService: each method builds one drops query or mutation
 * and maps the response, mostly through DropsInventoryApiParser, into shared drop models. Each
 * method handles missing nested fields in its own way. List results fall back to empty lists, the
 * current session falls back to DropSession.Inactive, and a missing user campaign leaves the
 * mapper returning null. The only stateful step is the per-response grouping of available
 * campaigns by game and status.
 */
package tv.twitch.android.api

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.DropsInventoryApiParser
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.drops.DropClaimResponse
import tv.twitch.android.shared.api.pub.drops.DropRewardModel
import tv.twitch.android.shared.api.pub.drops.DropSession
import tv.twitch.android.shared.api.pub.drops.DropsInventoryApi
import tv.twitch.android.shared.api.pub.drops.GameMappedCampaignModel
import tv.twitch.android.shared.api.pub.drops.UserDropCampaignModel
import tv.twitch.gql.ClaimDropRewardsMutation
import tv.twitch.gql.CurrentDropSessionQuery
import tv.twitch.gql.UserDropAvailableCampaignsQuery
import tv.twitch.gql.UserDropCampaignQuery
import tv.twitch.gql.UserInventoryQuery
import tv.twitch.gql.ViewerDropsCampaignsQuery

class DropsInventoryApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val parser: DropsInventoryApiParser
) : DropsInventoryApi {

    override fun claimDrop(id: String): Single<DropClaimResponse> {
        return graphQlService.singleForMutation(
            ClaimDropRewardsMutation(id),
            parser::mapDropClaimResponse
        )
    }

    /**
     * Rewards are parsed from the whole response; the campaign list falls back to empty when the
     * user, inventory or in-progress list is missing. Read from the network first: a claim changes
     * the inventory on the server, and the inventory page reloads it after each claim.
     */
    override fun getCombinedInventoryAndInProgressCampaigns(): Single<Pair<List<DropRewardModel>, List<UserDropCampaignModel>>> {
        return graphQlService.singleForQuery(UserInventoryQuery(), { response ->
            val rewards = parser.parseDropAwardInventory(response)
            val campaigns = response.currentUser?.inventory?.dropCampaignsInProgress?.map { campaign ->
                parser.parseDropCampaignsInProgressResponse(campaign)
            } ?: emptyList()
            rewards to campaigns
        }, networkFirst = true)
    }

    override fun getGameMappedCampaigns(): Single<Map<String, GameMappedCampaignModel>> {
        return graphQlService.singleForQuery(UserDropAvailableCampaignsQuery(), { response ->
            val campaigns = response.currentUser?.dropCampaigns?.map { campaign ->
                parser.parseUserCampaignModel(campaign.dropCampaignModelFragment)
            } ?: emptyList()
            // mutableMapOf keeps insertion order, so groups come out in the order of their
            // earliest campaign's startAt.
            val aggregatedCampaigns = mutableMapOf<String, GameMappedCampaignModel>()
            // Because the list is sorted by startAt first, the campaign that creates a group is
            // its earliest, so the group's startAt is the earliest start, while lastEndAt is
            // raised to the latest end as later campaigns join. For example, campaigns A (game 5,
            // start 1, end 10) and B (game 5, same status, start 2, end 8) share one key. A
            // creates the group with end 10, and B is appended but leaves the end at 10.
            campaigns.sortedBy { campaign -> campaign.startAt }.forEach { campaignModel ->
                val key = "${campaignModel.gameId}-${campaignModel.status}"
                if (aggregatedCampaigns.containsKey(key)) {
                    aggregatedCampaigns[key]?.let { data ->
                        if (data.lastEndAt < campaignModel.endAt) {
                            data.lastEndAt = campaignModel.endAt
                        }
                        data.campaigns.add(campaignModel)
                    }
                } else {
                    // The new group's campaigns list is mutable so that later campaigns with the
                    // same key can be appended to it.
                    aggregatedCampaigns[key] = GameMappedCampaignModel(
                        campaignModel.gameId,
                        campaignModel.gameName,
                        campaignModel.boxArtUrl,
                        campaignModel.ownerName,
                        campaignModel.startAt,
                        campaignModel.status,
                        campaignModel.endAt,
                        mutableListOf(campaignModel)
                    )
                }
            }
            aggregatedCampaigns
        })
    }

    override fun getViewerDropCampaigns(channelId: Int): Single<List<UserDropCampaignModel>> {
        return graphQlService.singleForQuery(ViewerDropsCampaignsQuery(channelId.toString()), { response ->
            response.user?.channel?.viewerDropCampaigns?.map { campaign ->
                parser.parseViewerDropCampaigns(campaign)
            } ?: emptyList()
        })
    }

    override fun getUserDropCampaign(id: String): Single<UserDropCampaignModel> {
        return graphQlService.singleForQuery(
            UserDropCampaignQuery(id)
        , { response ->
            response.currentUser?.dropCampaign?.let { dropCampaign ->
                parser.parseUserDropCampaignResponse(dropCampaign)
            }
        })
    }

    override fun getCurrentDropSession(userId: String): Single<DropSession> {
        return graphQlService.singleForQuery(
            CurrentDropSessionQuery(userId)
        , { response ->
            response.user?.dropCurrentSession?.let { dropCurrentSession ->
                parser.parseDropSession(dropCurrentSession)
            } ?: DropSession.Inactive
        })
    }
}
