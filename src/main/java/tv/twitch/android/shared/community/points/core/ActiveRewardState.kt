/*
 * Defines the closed set of states for the active community points reward display as a sealed
 * hierarchy, so a `when` over it can cover every case without an else branch. The base class
 * exposes a nullable reward. Variants tied to one reward override it with a non-null type, and the
 * rest pass null. Goal and prediction views are grouped under their own nested sealed classes,
 * which share channel settings plus the goal or prediction event they show. Most variants are data
 * classes, so two states with equal fields compare equal.
 */
package tv.twitch.android.shared.community.points.core

import tv.twitch.android.models.communitypoints.CommunityPointsCustomRedeemStatus
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.CommunityPointsSendMessageStatus
import tv.twitch.android.models.communitypoints.CommunityPointsUnlockedEmoteError
import tv.twitch.android.models.communitypoints.EmoteVariant
import tv.twitch.android.models.communitypoints.Goal
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.tray.Icon

/**
 * Subclasses narrow `reward` to non-null by overriding the open property with a non-nullable type.
 * Code holding only the base type must still handle null.
 */
sealed class ActiveRewardState(open val reward: CommunityPointsReward?) {

    data class RedeemingReward(
        override val reward: CommunityPointsReward,
        val communityPointsIcon: Icon,
        val defaultText: String? = null,
    ) : ActiveRewardState(reward)

    /**
     * These singletons carry no data, so each has one shared instance, and `reward` on them is
     * null.
     */
    object RewardRedeemed : ActiveRewardState(reward = null)
    object RewardCancelled : ActiveRewardState(reward = null)
    object RewardDismissed : ActiveRewardState(reward = null)
    object ShowEmotePicker : ActiveRewardState(reward = null)

    data class RewardSelectionError(
        override val reward: CommunityPointsReward,
        val settings: ChannelSettings,
        val error: SelectionError,
    ) : ActiveRewardState(reward)

    data class RewardSelectionInterstitial(
        override val reward: CommunityPointsReward,
        val interstitial: SelectionInterstitial,
    ) : ActiveRewardState(reward)

    data class RewardSendMessageRedemptionError(
        override val reward: CommunityPointsReward,
        val error: CommunityPointsSendMessageStatus,
    ) : ActiveRewardState(reward)

    data class RewardUnlockEmoteError(
        override val reward: CommunityPointsReward,
        val error: CommunityPointsUnlockedEmoteError,
    ) : ActiveRewardState(reward)

    /**
     * Here the reward is narrowed to `CommunityPointsReward.Custom`, so handlers of custom-redeem
     * failures get the subtype without a cast.
     */
    data class CustomRewardWithInputRedemptionError(
        override val reward: CommunityPointsReward.Custom,
        val error: CommunityPointsCustomRedeemStatus,
    ) : ActiveRewardState(reward)

    /**
     * `settings` is private, so callers cannot read it. As a constructor property it still takes
     * part in the generated equals, hashCode, toString and copy.
     */
    data class CustomRewardNoInputRedemptionError(
        override val reward: CommunityPointsReward.Custom,
        private val settings: ChannelSettings,
        val error: CommunityPointsCustomRedeemStatus,
    ) : ActiveRewardState(reward)

    /**
     * Besides the reward, this carries the emote variants to show and the transaction id that goes
     * with them.
     */
    data class ShowSubEmotesGrid(
        override val reward: CommunityPointsReward,
        val emoteVariants: List<EmoteVariant>,
        val settings: ChannelSettings,
        val transactionId: String,
    ) : ActiveRewardState(reward)

    /**
     * Not tied to a reward, so it passes null up. It carries the channel name and settings
     * instead.
     */
    data class RewardsDisabledError(
        val settings: ChannelSettings,
        val channelName: String,
    ) : ActiveRewardState(reward = null)

    sealed class GoalView(
        open val settings: ChannelSettings,
        open val goal: Goal,
    ) : ActiveRewardState(reward = null) {
        data class GoalDetails(
            override val settings: ChannelSettings,
            override val goal: Goal,
        ) : GoalView(settings, goal)

        data class GoalEnded(
            override val settings: ChannelSettings,
            override val goal: Goal,
        ) : GoalView(settings, goal)

        data class GoalContributionSuccess(
            override val settings: ChannelSettings,
            override val goal: Goal,
        ) : GoalView(settings, goal)
    }

    sealed class PredictionEventView(
        open val settings: ChannelSettings,
        open val predictionEvent: PredictionEvent,
    ) : ActiveRewardState(reward = null) {
        data class PredictionDetails(
            override val settings: ChannelSettings,
            override val predictionEvent: PredictionEvent,
        ) : PredictionEventView(settings, predictionEvent)

        /**
         * `initialPageIndex` selects which outcome page is shown first.
         */
        data class PredictionMultiOptionOutcomeDetails(
            override val settings: ChannelSettings,
            override val predictionEvent: PredictionEvent,
            val initialPageIndex: Int,
        ) : PredictionEventView(settings, predictionEvent)

        data class PredictionCelebration(
            override val settings: ChannelSettings,
            override val predictionEvent: PredictionEvent,
        ) : PredictionEventView(settings, predictionEvent)
    }
}
