package tv.twitch.android.models.leaderboard

enum class LeaderboardType {
    CHEER,
    SUB_GIFT
}
