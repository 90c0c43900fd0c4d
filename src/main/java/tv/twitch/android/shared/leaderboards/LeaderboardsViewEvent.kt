/*
 * Each event is a data class carrying the leaderboard type, button text or username it concerns,
 * so events with equal fields are equal.
 */
package tv.twitch.android.shared.leaderboards

import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.leaderboard.LeaderboardType

/**
 * What the leaderboards' header and pager report to LeaderboardsPresenter.
 */
sealed class LeaderboardsViewEvent {
    data class DetailedRankingsRequested(val selectedType: LeaderboardType) : LeaderboardsViewEvent()
    /**
     * Carries the button text as a StringResource alongside the type.
     */
    data class MakeContributionClicked(val type: LeaderboardType, val buttonText: StringResource) : LeaderboardsViewEvent()
    data class ActiveLeaderboardUpdated(val type: LeaderboardType) : LeaderboardsViewEvent()
    data class UsernameClicked(val username: String) : LeaderboardsViewEvent()
}
