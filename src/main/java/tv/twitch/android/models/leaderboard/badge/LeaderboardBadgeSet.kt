package tv.twitch.android.models.leaderboard.badge

import tv.twitch.android.models.leaderboard.LeaderboardType

/**
 * The badges of both leaderboards: podium badges for the top three and, per range of amounts
 * (bits cheered or subs gifted), the badge that amount earns.
 */
data class LeaderboardBadgeSet(
    val giftBombBadgeSet: LeaderboardPodiumBadges,
    val cheerBadgeSet: LeaderboardPodiumBadges,
    val giftBombRangeMap: Map<LongRange, String>,
    val cheerRangeMap: Map<LongRange, String>
) {
    fun getPodiumBadgesForType(type: LeaderboardType): LeaderboardPodiumBadges = when (type) {
        LeaderboardType.CHEER -> cheerBadgeSet
        LeaderboardType.SUB_GIFT -> giftBombBadgeSet
    }
}
