/*
 * Builds analytics property maps for channel points activity (opening the rewards list, selecting
 * and spending on rewards, predictions and goals, bonus claims, the earnings scorecard) and sends
 * each one through AnalyticsTracker.trackEvent. Every event starts from createSharedProperties,
 * which writes the current user's id and login plus the channel id and login into a fresh
 * insertion-ordered map; each method then adds its own keys. The class keeps two pieces of mutable
 * state. lastViewedRewardUUID is replaced only by viewChannelPointsRewards and is copied as
 * view_uuid into later events, so those events carry null until a view has been tracked.
 * channelInfo is set only by updateChannelInfo, and the four methods that read it send nothing
 * while it is null.
 */
package tv.twitch.android.shared.community.points.core

import java.util.LinkedHashMap
import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.chat.ChatUserStatus
import tv.twitch.android.models.communitychallenges.submodel.GoalState
import tv.twitch.android.models.communitypoints.ActiveClaimModel
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.Goal
import tv.twitch.android.models.communitypoints.RewardFlowCustomModel
import tv.twitch.android.models.communitypoints.RewardFlowEmoteModel
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.community.points.models.PredictionType
import tv.twitch.android.shared.community.points.models.RewardClickInfo
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.pub.models.PredictionEventRegionRestriction
import tv.twitch.android.shared.community.points.pub.models.PredictionStatus
import tv.twitch.android.shared.community.points.pub.models.UserPredictionResult
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.community.points.viewdelegate.PredictionViewDelegateEvent

class CommunityPointsTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val twitchAccountManager: TwitchAccountManager,
    private val communityPointsUtil: CommunityPointsUtil
) {

    /**
     * Read only by the prediction impression, prediction spend, goal impression and goal
     * contribution methods, which take no channel argument; while this is null those methods
     * return without tracking.
     */
    private var channelInfo: ChannelInfo? = null
    /**
     * Groups the select, spend and impression events that follow one rewards view; it stays null
     * until viewChannelPointsRewards first runs and is overwritten on each later call.
     */
    private var lastViewedRewardUUID: String? = null

    fun updateChannelInfo(channelInfo: ChannelInfo) {
        this.channelInfo = channelInfo
    }

    fun viewChannelPointsRewards(channelInfo: ChannelInfo) {
        val properties = createSharedProperties(channelInfo)

        // A new id is made on every view, so events tracked afterwards are tied to the most recent
        // view rather than to the first.
        lastViewedRewardUUID = UUID.randomUUID().toString()
        properties["view_uuid"] = lastViewedRewardUUID

        analyticsTracker.trackEvent("channel_points_client_view_rewards", properties)
    }

    fun selectChannelPointsReward(rewardClickInfo: RewardClickInfo, reward: CommunityPointsReward, isEligible: Boolean) {
        val properties = createSharedProperties(rewardClickInfo.channelInfo)

        // May be null if no rewards view was tracked before this selection.
        properties["view_uuid"] = lastViewedRewardUUID
        properties["reward_id"] = getRewardIdString(reward)
        properties["reward_cost"] = reward.cost
        properties["reward_type"] = rewardToTypeString(reward)
        properties["user_points_balance"] = rewardClickInfo.balance
        properties["transaction_uuid"] = rewardClickInfo.transactionId
        // Always sent as true here, whereas the prediction and goal selection methods compute
        // availability from the item's state.
        properties["is_available"] = true
        properties["is_eligible"] = isEligible

        analyticsTracker.trackEvent("channel_points_client_select_reward", properties)
    }

    fun spendPoints(channelInfo: ChannelInfo, reward: CommunityPointsReward, transactionId: String) {
        val properties = createSharedProperties(channelInfo)

        properties["view_uuid"] = lastViewedRewardUUID
        properties["points_spent"] = reward.cost
        properties["reward_id"] = getRewardIdString(reward)
        properties["reward_type"] = rewardToTypeString(reward)
        properties["transaction_uuid"] = transactionId

        analyticsTracker.trackEvent("channel_points_client_spend_points", properties)
    }

    /**
     * Pulls the same four values out of the emote flow model and hands them to spendPointsHelper,
     * so this event has the same name and keys as the ChannelInfo overload.
     */
    fun spendPoints(rewardFlowEmoteModel: RewardFlowEmoteModel) {
        spendPointsHelper(
            reward = rewardFlowEmoteModel.reward,
            channelName = rewardFlowEmoteModel.channelName,
            channelId = rewardFlowEmoteModel.channelId,
            transactionId = rewardFlowEmoteModel.transactionId
        )
    }

    /**
     * Same forwarding as the emote overload, but for the custom reward flow model.
     */
    fun spendPoints(rewardFlowCustomModel: RewardFlowCustomModel) {
        spendPointsHelper(
            reward = rewardFlowCustomModel.reward,
            channelName = rewardFlowCustomModel.channelName,
            channelId = rewardFlowCustomModel.channelId,
            transactionId = rewardFlowCustomModel.transactionId
        )
    }

    private fun spendPointsHelper(reward: CommunityPointsReward, channelName: String, channelId: String, transactionId: String) {
        // The channel id arrives as a String; toInt throws NumberFormatException if it is not a
        // plain decimal integer, and the event is then never sent.
        val properties = createSharedProperties(channelName, channelId.toInt())

        properties["view_uuid"] = lastViewedRewardUUID
        properties["points_spent"] = reward.cost
        properties["reward_id"] = getRewardIdString(reward)
        properties["reward_type"] = rewardToTypeString(reward)
        properties["transaction_uuid"] = transactionId

        analyticsTracker.trackEvent("channel_points_client_spend_points", properties)
    }

    fun claimEligible(claimModel: ActiveClaimModel) {
        val properties = createSharedProperties(claimModel.channelInfo)

        // Reusing the claim's id as bonus_uuid lets the eligibility, impression and claim events
        // for one bonus be joined together.
        properties["bonus_uuid"] = claimModel.id

        analyticsTracker.trackEvent("channel_points_client_bonus_points_eligible_check", properties)
    }

    fun claimShown(claimModel: ActiveClaimModel) {
        val properties = createSharedProperties(claimModel.channelInfo)

        properties["bonus_uuid"] = claimModel.id
        properties["ui_context"] = "chat_input_box"

        analyticsTracker.trackEvent("channel_points_client_bonus_points_impression", properties)
    }

    fun claimRedeemed(activeClaimModel: ActiveClaimModel) {
        val properties = createSharedProperties(activeClaimModel.channelInfo)

        properties["points_claimed"] = activeClaimModel.basePoints
        // The multiplier is worked out by CommunityPointsUtil from the claim's list of
        // multipliers; points_claimed holds the base amount and total_points_claimed holds what
        // was actually earned.
        properties["multiplier"] = communityPointsUtil.calculateMultiplier(activeClaimModel.multipliers)
        properties["total_points_claimed"] = activeClaimModel.pointsEarned
        properties["bonus_uuid"] = activeClaimModel.id
        properties["ui_context"] = "chat_input_box"

        analyticsTracker.trackEvent("channel_points_client_bonus_points_claim", properties)
    }

    fun earningsReportShown(channel: ChannelInfo, chatUserStatus: ChatUserStatus) {
        val properties = createSharedProperties(channel)

        properties["viewer_type"] = getViewerType(chatUserStatus).type
        properties["ui_context"] = "reward_selection_pane"

        analyticsTracker.trackEvent("channel_points_view_earn_scorecard", properties)
    }

    private fun getViewerType(chatUserStatus: ChatUserStatus): ViewerType {
        // Checks run in order, so a user who is both broadcaster and moderator is reported as
        // "broadcaster"; anyone who is neither is reported as "viewer".
        return when {
            chatUserStatus.isBroadcaster -> ViewerType.Broadcaster
            chatUserStatus.isMod -> ViewerType.Moderator
            else -> ViewerType.Viewer
        }
    }

    /**
     * A helper function to put in a lot of the common properties
     */
    private fun createSharedProperties(channelInfo: ChannelInfo): MutableMap<String, Any?> {
        // Converts ChannelInfo into the login/id pair so that both overloads write the same shared
        // keys.
        return createSharedProperties(channelInfo.name, channelInfo.id)
    }

    private fun createSharedProperties(channelLogin: String, channelId: Int): MutableMap<String, Any?> {
        // A new map is made on every call, so callers can add their own keys without affecting
        // other events; values are Any? because fields such as view_uuid can be null.
        val properties = LinkedHashMap<String, Any?>()

        properties["user_id"] = twitchAccountManager.userId
        properties["login"] = twitchAccountManager.username
        properties["channel_id"] = channelId
        properties["channel_login"] = channelLogin

        return properties
    }

    private fun rewardToTypeString(reward: CommunityPointsReward): String {
        // The when is exhaustive over CommunityPointsReward's two subtypes, so a new subtype would
        // need a branch here before this compiles.
        return when (reward) {
            is CommunityPointsReward.Custom -> "custom"
            is CommunityPointsReward.Automatic -> "automatic"
        }
    }

    private fun getRewardIdString(reward: CommunityPointsReward): String {
        return when (reward) {
            is CommunityPointsReward.Custom -> reward.id
            is CommunityPointsReward.Automatic -> reward.type.toString()
        }
    }

    fun predictionImpressionEvent(predictionEvent: PredictionEvent, index: Int) {
        channelInfo?.let { channelInfo ->
            val properties = createSharedProperties(channelInfo).apply {
                put("reward_id", predictionEvent.id)
                put("reward_type", "prediction")
                put("reward_type_detail", predictionEvent.getPredictionStatusTrackingStr())
                put("position", index)
                put("view_uuid", lastViewedRewardUUID)
                put("is_available", predictionEvent.isAvailable())
            }

            analyticsTracker.trackEvent("channel_points_client_reward_impression", properties)
        }
    }

    /**
     * Pending states are reported as their final state, so RESOLVE_PENDING gives "resolved" and
     * CANCEL_PENDING gives "canceled"; any status not listed gives null for reward_type_detail.
     */
    private fun PredictionEvent.getPredictionStatusTrackingStr(): String? = when (status) {
        PredictionStatus.ACTIVE -> "active"
        PredictionStatus.RESOLVED, PredictionStatus.RESOLVE_PENDING -> "resolved"
        PredictionStatus.CANCELED, PredictionStatus.CANCEL_PENDING -> "canceled"
        PredictionStatus.LOCKED -> "submission_closed"
        else -> null
    }

    /**
     * Only ACTIVE counts as available, so a LOCKED prediction is sent with is_available false.
     */
    private fun PredictionEvent.isAvailable() = status == PredictionStatus.ACTIVE

    fun selectPredictionEvent(
        rewardClickInfo: RewardClickInfo,
        predictionEvent: PredictionEvent,
        predictionEventRegionRestriction: PredictionEventRegionRestriction,
        hasPredicted: Boolean
    ) {
        val properties = createSharedProperties(rewardClickInfo.channelInfo).apply {
            put("view_uuid", lastViewedRewardUUID)
            put("reward_id", predictionEvent.id)
            put("reward_type", "prediction")
            put("reward_type_detail", predictionEvent.getPredictionStatusTrackingStr())
            put("user_points_balance", rewardClickInfo.balance)
            put("is_available", predictionEvent.isAvailable())
            // Eligible only when the prediction is NOT_BLOCKED, the user has not already
            // predicted, and the balance is above zero; for example, a balance of 0 gives false
            // even when unrestricted.
            put("is_eligible", predictionEventRegionRestriction == PredictionEventRegionRestriction.NOT_BLOCKED && !hasPredicted && rewardClickInfo.balance > 0)
            // Each lock flag is true for exactly one restriction value, so NOT_BLOCKED sends both
            // flags as false.
            put("is_prediction_region_locked", predictionEventRegionRestriction == PredictionEventRegionRestriction.REGION_LOCKED)
            put("is_prediction_category_region_locked", predictionEventRegionRestriction == PredictionEventRegionRestriction.CATEGORY_REGION_LOCKED)
        }

        analyticsTracker.trackEvent("channel_points_client_select_reward", properties)
    }

    /**
     * All three conditions must hold: the goal is in stock, its state is Started, and the channel
     * is live; an offline channel always gives false.
     */
    private fun Goal.isAvailable(channelLive: Boolean) = isInStock && status == GoalState.Started && channelLive

    fun selectGoalEvent(
        rewardClickInfo: RewardClickInfo,
        goal: Goal,
        isChannelLive: Boolean,
        isEligible: Boolean
    ) {
        val properties = createSharedProperties(rewardClickInfo.channelInfo).apply {
            put("view_uuid", lastViewedRewardUUID)
            put("reward_id", goal.id)
            put("reward_type", "community_challenge")
            // For goals, reward_type_detail carries the goal's pointsContributed value rather than
            // a status string.
            put("reward_type_detail", goal.pointsContributed)
            put("user_points_balance", rewardClickInfo.balance)
            put("is_available", goal.isAvailable(isChannelLive))
            // The caller's eligibility is combined with a positive balance, so a balance of 100
            // with isEligible false still sends false.
            put("is_eligible", rewardClickInfo.balance > 0 && isEligible)
        }

        analyticsTracker.trackEvent("channel_points_client_select_reward", properties)
    }

    fun goalContributionEvent(contributed: Int, contributedMax: Int, goal: Goal, transactionId: String) {
        channelInfo?.let { channelInfo ->
            val properties = createSharedProperties(channelInfo).apply {
                put("view_uuid", lastViewedRewardUUID)
                put("points_spent", contributed)
                put("reward_id", goal.id)
                put("reward_type", "community_challenge")
                put("reward_type_detail", goal.pointsContributed)
                // True only when contributedMax equals the goal's per-stream user maximum; for
                // example, 500 against a maximum of 500 gives true and 400 gives false.
                put("contributed_max", contributedMax == goal.perStreamUserMaximumContribution)
                // total_points_spent is filled from contributedMax, the same value used in the
                // comparison above.
                put("total_points_spent", contributedMax)
                put("transaction_uuid", transactionId)
            }
            analyticsTracker.trackEvent("channel_points_client_spend_points", properties)
        }
    }

    fun goalImpressionEvent(goal: Goal, index: Int, isChannelLive: Boolean) {
        channelInfo?.let { channelInfo ->
            val properties = createSharedProperties(channelInfo).apply {
                put("reward_id", goal.id)
                put("reward_type", "community_challenge")
                put("reward_type_detail", goal.pointsContributed)
                put("position", index)
                put("view_uuid", lastViewedRewardUUID)
                put("is_available", goal.isAvailable(isChannelLive))
            }

            analyticsTracker.trackEvent("channel_points_client_reward_impression", properties)
        }
    }

    fun spendOnPredictionEvent(
        makePrediction: PredictionViewDelegateEvent.PredictOnOutcome,
        predictionEvent: PredictionEvent,
        predictionResult: UserPredictionResult.Success
    ) {
        channelInfo?.let { channelInfo ->
            val properties = createSharedProperties(channelInfo).apply {
                put("view_uuid", lastViewedRewardUUID)
                put("points_spent", makePrediction.amount)
                put("reward_id", predictionEvent.id)
                put("reward_type", "prediction")
                put("reward_type_detail", makePrediction.getDetailStr())
                put("transaction_uuid", predictionResult.transactionId)
                // Compares the points in the prediction result with 250000 exactly, so any other
                // amount gives false.
                put("contributed_max", predictionResult.result.points == 250000)
            }

            analyticsTracker.trackEvent("channel_points_client_spend_points", properties)
        }
    }

    /**
     * Builds a detail such as "outcome_1_modified" from the chosen outcome and how the amount was
     * picked.
     */
    private fun PredictionViewDelegateEvent.PredictOnOutcome.getDetailStr(): String {
        val predictionTypeStr = when (predictionType) {
            // SPECTATOR is reported the same way as DEFAULT_PREDICTION, so only two suffixes can
            // appear.
            PredictionType.DEFAULT_PREDICTION, PredictionType.SPECTATOR -> "default"
            PredictionType.CUSTOM -> "modified"
        }
        // predictionIndex counts from zero and is shifted by one; for example, index 0 with a
        // DEFAULT_PREDICTION type gives "outcome_1_default".
        return "outcome_${this.predictionIndex + 1}_$predictionTypeStr"
    }

    /**
     * Its three singletons supply the string sent as viewer_type in the earnings scorecard event.
     */
    sealed class ViewerType(val type: String) {
        object Viewer : ViewerType("viewer")
        object Moderator : ViewerType("moderator")
        object Broadcaster : ViewerType("broadcaster")
    }

    companion object
}
