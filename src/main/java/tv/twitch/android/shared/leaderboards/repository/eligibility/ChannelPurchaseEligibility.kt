/*
 * Maps each leaderboard type to the purchase flag that governs it.
 */
package tv.twitch.android.shared.leaderboards.repository.eligibility

import tv.twitch.android.models.leaderboard.LeaderboardType

data class ChannelPurchaseEligibility(
    private val canGiftSubs: Boolean,
    private val canPurchaseBits: Boolean
) {
    fun isEligibleForLeaderboardType(type: LeaderboardType): Boolean {
        // With no else branch, adding a LeaderboardType forces a new mapping here.
        return when (type) {
            LeaderboardType.SUB_GIFT -> canGiftSubs
            LeaderboardType.CHEER -> canPurchaseBits
        }
    }
}
