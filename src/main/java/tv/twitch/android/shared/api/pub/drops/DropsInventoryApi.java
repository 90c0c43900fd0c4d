package tv.twitch.android.shared.api.pub.drops;

import io.reactivex.Single;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

/**
 * The drops inventory service. A Java interface, so that Kotlin callers may read the game-mapped
 * campaigns as a property (gameMappedCampaigns) while implementers override the getter.
 */
public interface DropsInventoryApi {
    Single<DropClaimResponse> claimDrop(String id);

    /** The rewards already in the inventory, and the campaigns in progress. */
    Single<Pair<List<DropRewardModel>, List<UserDropCampaignModel>>> getCombinedInventoryAndInProgressCampaigns();

    /** The available campaigns, grouped by game and status ("gameId-status"). */
    Single<Map<String, GameMappedCampaignModel>> getGameMappedCampaigns();

    Single<List<UserDropCampaignModel>> getViewerDropCampaigns(int channelId);

    Single<UserDropCampaignModel> getUserDropCampaign(String id);

    Single<DropSession> getCurrentDropSession(String userId);
}
