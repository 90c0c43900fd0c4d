/*
 * Holds a user's follow, follow-button, live-notification and extended sub button state as one
 * immutable value.
 */
package tv.twitch.android.shared.subscriptions

data class UserFollowSubState(
    val following: Boolean,
    val isFollowButtonEnabled: Boolean,
    val liveNotifications: Boolean,
    val extendedSubButtonState: ExtendedSubButtonState
)
