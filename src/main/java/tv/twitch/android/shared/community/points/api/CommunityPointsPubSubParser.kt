/*
 * Converts pub-sub reward payloads into CommunityPointsReward models, with one method for custom
 * rewards and one for automatic rewards. Each method copies the payload's fields and fills gaps
 * from default values carried on the same payload. The parser holds no state.
 */
package tv.twitch.android.shared.community.points.api

import javax.inject.Inject
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.CommunityPointsRewardType
import tv.twitch.android.models.communitypoints.CustomReward
import tv.twitch.android.models.communitypoints.UpdatedAutomaticReward

class CommunityPointsPubSubParser @Inject constructor() {

    /**
     * The type is always CUSTOM_REWARD, and the image uses the custom image's url2x, falling back
     * to the default image's url2x when none is set.
     */
    fun toCustomChannelReward(reward: CustomReward): CommunityPointsReward.Custom {
        return CommunityPointsReward.Custom(
            id = reward.id,
            type = CommunityPointsRewardType.CUSTOM_REWARD,
            backgroundColor = reward.backgroundColor,
            cost = reward.cost,
            isEnabled = reward.isEnabled,
            title = reward.title,
            isInStock = reward.isInStock,
            isPaused = reward.isPaused,
            isSubOnly = reward.isSubOnly,
            isUserInputRequired = reward.isUserInputRequired,
            prompt = reward.prompt,
            imageUrl = reward.image?.url2x ?: reward.defaultImage.url2x,
            coolDownExpiration = reward.cooldownExpiration
        )
    }

    fun toAutomaticChannelReward(reward: UpdatedAutomaticReward): CommunityPointsReward.Automatic {
        val cost = reward.cost
        // A null or non-positive cost falls back to the larger of the default and minimum costs;
        // for example, cost 0, defaultCost 100 and minCost 250 give 250. A missing background
        // colour falls back to the default colour.
        return CommunityPointsReward.Automatic(
            CommunityPointsRewardType.rewardTypeFromStr(reward.rewardType),
            reward.backgroundColor ?: reward.defaultBackgroundColor,
            cost?.takeIf { it > 0 } ?: maxOf(reward.defaultCost, reward.minCost),
            reward.isEnabled,
            reward.image?.url2x ?: reward.defaultImage.url2x
        )
    }
}
