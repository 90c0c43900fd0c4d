package tv.twitch.android.models.leaderboard

/**
 * How long a leaderboard runs before it resets.
 */
enum class LeaderboardTimePeriod {
    DAY,
    WEEK,
    MONTH,
    ALL_TIME
}
