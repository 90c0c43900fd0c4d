/*
 * One display row of a leaderboard; quantity is already text, and its icon URL may be null.
 */
package tv.twitch.android.shared.leaderboards.model

data class LeaderboardRankingViewModel(
    val userId: String,
    val rank: Int,
    val displayName: String,
    val quantityIconUrl: String?,
    val quantity: String,
    val isCurrentUser: Boolean
)
