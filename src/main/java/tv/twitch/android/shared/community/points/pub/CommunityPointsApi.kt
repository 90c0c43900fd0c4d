/*
 * Declares the network contract for channel points and predictions; every call returns an RxJava
 * Single, so each request yields one value or one error to its subscriber. Settings, rewards and
 * claims identify the channel by ChannelInfo, spending calls by a String id, and prediction events
 * by an Int id. Every call that spends points also takes a transactionId.
 */
package tv.twitch.android.shared.community.points.pub

import io.reactivex.Single
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.communitypoints.ActiveClaimModel
import tv.twitch.android.models.communitypoints.BasicCommunityPointsSettings
import tv.twitch.android.models.communitypoints.ClaimCommunityPointsStatus
import tv.twitch.android.models.communitypoints.CommunityPointsCustomRedeemStatus
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.CommunityPointsEmote
import tv.twitch.android.models.communitypoints.CommunityPointsSendMessageStatus
import tv.twitch.android.models.communitypoints.UnlockedEmoteResponse
import tv.twitch.android.shared.community.points.pub.models.Prediction
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.pub.models.PredictionEventRegionRestriction
import tv.twitch.android.shared.community.points.pub.models.PredictionTOSUpdateResponse
import tv.twitch.android.shared.community.points.pub.models.UserPrediction
import tv.twitch.android.shared.community.points.pub.models.UserPredictionResult

/**
 * Channel points and predictions over the network: a channel's points settings, claiming the
 * bonus, spending points on rewards and messages, and predictions with their terms of service.
 */
interface CommunityPointsApi {
    fun getChannelCommunityPointsSettings(channelInfo: ChannelInfo): Single<BasicCommunityPointsSettings>

    fun getAutomaticRewards(channelInfo: ChannelInfo): Single<List<CommunityPointsReward.Automatic>>

    fun getCustomRewards(channelInfo: ChannelInfo): Single<List<CommunityPointsReward.Custom>>

    /**
     * The claim model and the claim's status arrive together in one Pair.
     */
    fun claimCommunityPoints(channelInfo: ChannelInfo, claimId: String): Single<Pair<ActiveClaimModel, ClaimCommunityPointsStatus>>

    /**
     * Takes transactionId first, while sendHighlightedMessage takes the same parameters with
     * transactionId last, so callers passing arguments by position must follow each signature's
     * own order.
     */
    fun sendChatMessageThroughSubscriberMode(
        transactionId: String,
        channelId: String,
        text: String,
        cost: Int
    ): Single<CommunityPointsSendMessageStatus>

    fun sendHighlightedMessage(
        channelId: String,
        text: String,
        cost: Int,
        transactionId: String
    ): Single<CommunityPointsSendMessageStatus>

    /**
     * The text is nullable, so a custom reward can be redeemed without any text.
     */
    fun redeemCustomReward(
        channelId: String,
        reward: CommunityPointsReward.Custom,
        text: String?,
        transactionId: String
    ): Single<CommunityPointsCustomRedeemStatus>

    /**
     * The three emote unlocks share channelId, cost and transactionId; only the chosen and
     * modified unlocks also take an emote.
     */
    fun unlockRandomEmote(channelId: String, cost: Int, transactionId: String): Single<UnlockedEmoteResponse>

    fun unlockChosenEmote(channelId: String, cost: Int, emote: CommunityPointsEmote, transactionId: String): Single<UnlockedEmoteResponse>

    fun unlockModifiedEmote(channelId: String, cost: Int, emote: CommunityPointsEmote, transactionId: String): Single<UnlockedEmoteResponse>

    /**
     * Takes the channel id as an Int, unlike getUserPredictionsForChannel, which takes a String.
     */
    fun getChannelPredictionEvents(channelId: Int): Single<List<PredictionEvent>>

    fun getUserPredictionsForChannel(channelId: String): Single<List<Prediction>>

    fun makePrediction(userPrediction: UserPrediction): Single<UserPredictionResult>

    fun fetchPredictionsTOS(userId: String): Single<Boolean>

    /**
     * Takes no user id, unlike fetchPredictionsTOS, and yields a response model rather than a
     * Boolean.
     */
    fun updatePredictionTOS(accepted: Boolean): Single<PredictionTOSUpdateResponse>

    fun getPredictionEventRestriction(predictionEventId: String): Single<PredictionEventRegionRestriction>
}
