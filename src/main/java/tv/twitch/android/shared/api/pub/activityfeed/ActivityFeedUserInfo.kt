/*
 * Identifies a feed user by integer id, with optional user and display names.
 */
package tv.twitch.android.shared.api.pub.activityfeed

data class ActivityFeedUserInfo(
    val userId: Int,
    val userName: String?,
    val displayName: String?
)
