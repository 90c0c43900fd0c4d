/*
 * Holds three follow flags: following, notifications enabled, and whether following is allowed.
 */
package tv.twitch.android.shared.api.pub.follow

data class FollowModelResponse(
    val isFollowing: Boolean,
    val notificationsEnabled: Boolean,
    val canFollow: Boolean
)
