package tv.twitch.android.shared.api.pub.drops

import io.reactivex.Single

interface DropsInventoryApi {
    fun claimDrop(id: String): Single<DropClaimResponse>

    /** The rewards already in the inventory, and the campaigns in progress. */
    fun getCombinedInventoryAndInProgressCampaigns(): Single<Pair<List<DropRewardModel>, List<UserDropCampaignModel>>>

    /** The available campaigns, grouped by game and status ("gameId-status"). */
    fun getGameMappedCampaigns(): Single<Map<String, GameMappedCampaignModel>>

    fun getViewerDropCampaigns(channelId: Int): Single<List<UserDropCampaignModel>>

    fun getUserDropCampaign(id: String): Single<UserDropCampaignModel>

    fun getCurrentDropSession(userId: String): Single<DropSession>
}
