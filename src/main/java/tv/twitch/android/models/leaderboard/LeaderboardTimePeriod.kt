package tv.twitch.android.models.leaderboard

/**
 * How long a leaderboard runs before it resets. trackingName is the period as the leaderboards
 * tracker sends it (leaderboard_mode).
 */
enum class LeaderboardTimePeriod(val trackingName: String) {
    DAY("day"),
    WEEK("week"),
    MONTH("month"),
    ALL_TIME("all_time")
}
