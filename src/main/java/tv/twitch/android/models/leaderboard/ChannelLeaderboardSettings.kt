/*
 * Channel leaderboard configuration with per-type toggles.
 */
package tv.twitch.android.models.leaderboard

data class ChannelLeaderboardSettings(
    val defaultLeaderboard: LeaderboardType,
    val isCheerEnabled: Boolean,
    val isGiftSubEnabled: Boolean,
    val timePeriod: LeaderboardTimePeriod,
) {
    /**
     * True if either board is on; computed once at construction.
     */
    val isLeaderboardEnabled = isCheerEnabled || isGiftSubEnabled
}
