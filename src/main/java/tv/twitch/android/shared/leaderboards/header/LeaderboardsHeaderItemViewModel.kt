/*
 * Immutable item model that pairs a leaderboard type with the loaded state the header is built
 * from.
 */
package tv.twitch.android.shared.leaderboards.header

import tv.twitch.android.models.leaderboard.LeaderboardType
import tv.twitch.android.shared.leaderboards.repository.LeaderboardsDataState

data class LeaderboardsHeaderItemViewModel(
    val type: LeaderboardType,
    val state: LeaderboardsDataState.Loaded,
)
