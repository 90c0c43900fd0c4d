/*
 * Groups a changed rank, its leaderboard type and whether the user moved up; all three fields are
 * private.
 */
package tv.twitch.android.shared.leaderboards.model

import tv.twitch.android.models.leaderboard.ChannelLeaderboardRank
import tv.twitch.android.models.leaderboard.LeaderboardType

data class ChannelLeaderboardUpdate(
    private val updatedRank: ChannelLeaderboardRank,
    private val leaderboardType: LeaderboardType,
    private val isUserMovedUp: Boolean
)
