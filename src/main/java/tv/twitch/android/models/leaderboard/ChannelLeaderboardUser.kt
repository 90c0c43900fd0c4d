/*
 * Minimal leaderboard user identity: an id and a display name.
 */
package tv.twitch.android.models.leaderboard

data class ChannelLeaderboardUser(
    val id: String,
    val displayName: String
)
