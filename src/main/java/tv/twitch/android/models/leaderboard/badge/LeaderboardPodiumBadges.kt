package tv.twitch.android.models.leaderboard.badge

/**
 * Badge image URLs for the first three places of a leaderboard; a place without a badge is null.
 */
data class LeaderboardPodiumBadges(
    val first: String?,
    val second: String?,
    val third: String?
) {
    val firstBadgeUrl: String?
        get() = first

    /**
     * The badge of a rank from 1 to 3; any other rank has none.
     */
    fun podiumBadgeForRank(rank: Int): String? = when (rank) {
        1 -> first
        2 -> second
        3 -> third
        else -> null
    }
}
