/*
 * Holds optional bits and sub-gift leaderboards and looks one up by type or id.
 */
package tv.twitch.android.models.leaderboard

data class ChannelLeaderboards(
    val bitsLeaderboard: ChannelLeaderboard?,
    val subGiftsLeaderboard: ChannelLeaderboard?
) {
    fun getLeaderboardByType(type: LeaderboardType) =
        when (type) {
            LeaderboardType.CHEER -> bitsLeaderboard
            LeaderboardType.SUB_GIFT -> subGiftsLeaderboard
        }

    /**
     * Checks bits first, so a shared id returns bits; null boards never match.
     */
    fun getLeaderboardById(leaderboardId: String) =
        when (leaderboardId) {
            bitsLeaderboard?.id -> bitsLeaderboard
            subGiftsLeaderboard?.id -> subGiftsLeaderboard
            else -> null
        }
}
