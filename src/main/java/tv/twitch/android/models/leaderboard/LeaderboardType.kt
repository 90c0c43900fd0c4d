package tv.twitch.android.models.leaderboard

/**
 * trackingName is the type's name as the leaderboards tracker sends it.
 */
enum class LeaderboardType(val trackingName: String) {
    CHEER("cheer"),
    SUB_GIFT("sub_gift")
}
