/*
 * A custom reward being redeemed, with its channel and transaction id.
 */
package tv.twitch.android.models.communitypoints

data class RewardFlowCustomModel(
    val channelId: String,
    val channelName: String,
    val reward: CommunityPointsReward.Custom,
    val transactionId: String
)
