/*
 * Models the row kinds of the detailed leaderboard list: a ranking, a time-period reset line, and
 * a contribution suggestion, with optional podium badge URLs.
 */
package tv.twitch.android.shared.leaderboards.pager

import tv.twitch.android.shared.leaderboards.model.LeaderboardRankingViewModel

sealed class LeaderboardsDetailedRowModel {
    data class Ranking(val model: LeaderboardRankingViewModel, val podiumBadgeUrl: String?) : LeaderboardsDetailedRowModel()
    data class TimePeriod(val resetTime: String) : LeaderboardsDetailedRowModel()
    data class ContributionSuggestion(val contributionSuggestionText: String, val podiumBadgeUrl: String?) :
        LeaderboardsDetailedRowModel()
}
