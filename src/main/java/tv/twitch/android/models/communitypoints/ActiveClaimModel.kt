package tv.twitch.android.models.communitypoints

import tv.twitch.android.models.channel.ChannelInfo

/**
 * A bonus claim the user can take in [channelInfo]. [pointsEarnedSession] is what the claim gives
 * with multipliers applied; [pointsEarnedSinceLastClaim] is its base amount.
 */
data class ActiveClaimModel(
    val id: String,
    val pointsEarnedSession: Int,
    val pointsEarnedSinceLastClaim: Int,
    val multipliers: List<PointGainMultiplier>,
    val channelInfo: ChannelInfo
) {
    val pointsEarned: Int
        get() = pointsEarnedSession

    val basePoints: Int
        get() = pointsEarnedSinceLastClaim
}
