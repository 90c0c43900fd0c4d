/*
 * Each case carries the data needed to describe it: the reward alone, the reward with the channel
 * settings, a channel name, or a reward type with a channel name.
 */
package tv.twitch.android.shared.community.points.core

import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.CommunityPointsRewardType

/**
 * Why a reward cannot be redeemed when the user picks it.
 */
sealed class SelectionError {
    data class InsufficientFunds(val reward: CommunityPointsReward, val settings: ChannelSettings) : SelectionError()
    data class AlreadySubscribed(val channelName: String) : SelectionError()
    data class AlreadySubscribedEmote(val channelName: String) : SelectionError()
    data class SubOnlyModeDisabled(val reward: CommunityPointsReward) : SelectionError()
    data class NoEmotesAvailable(val rewardType: CommunityPointsRewardType, val channelName: String) : SelectionError()
    data class AllEmotesUnlocked(val channelName: String) : SelectionError()
    data class OutOfStock(val reward: CommunityPointsReward) : SelectionError()
    data class RedemptionPaused(val reward: CommunityPointsReward) : SelectionError()
    /**
     * Raised for the reward that AprilFoolsRewardProvider builds; like InsufficientFunds, it
     * carries the channel settings along with the reward.
     */
    data class AprilFools(val reward: CommunityPointsReward, val settings: ChannelSettings) : SelectionError()
}
