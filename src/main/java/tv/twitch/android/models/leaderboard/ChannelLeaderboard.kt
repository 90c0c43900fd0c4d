/*
 * One leaderboard's ranked entries, with the viewer's own entry nullable when absent.
 */
package tv.twitch.android.models.leaderboard

data class ChannelLeaderboard(
    val id: String,
    val ranking: List<ChannelLeaderboardRank>,
    val userPosition: ChannelLeaderboardRank?
)
