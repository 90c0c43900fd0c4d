/*
 * Visibility and highlight flags for rendering the leaderboard button.
 */
package tv.twitch.android.shared.leaderboards.model

data class LeaderboardButtonViewState(
    val isVisible: Boolean,
    val isHighlighted: Boolean
)
