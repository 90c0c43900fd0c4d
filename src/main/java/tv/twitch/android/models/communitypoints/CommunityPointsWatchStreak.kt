/*
 * The points a watch streak awards and the minutes it takes.
 */
package tv.twitch.android.models.communitypoints

data class CommunityPointsWatchStreak(
    val points: Int,
    val minutesForReward: Int
)
