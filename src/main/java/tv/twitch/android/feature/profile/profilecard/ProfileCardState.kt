/*
 * Sealed set of states the profile card view delegate renders: one for another user's profile,
 * with subscribe, follow and notification flags, and one for the viewer's own profile with only
 * the display model.
 */
package tv.twitch.android.feature.profile.profilecard

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

/**
 * Models the current visual state to show on the profile card.
 */
sealed class ProfileCardState : ViewDelegateState {

    data class UserProfile(
        val model: ProfileCardViewModel,
        val canSubscribe: Boolean,
        val isSubscribed: Boolean,
        val isFollowButtonEnabled: Boolean,
        val isFollowing: Boolean,
        val notificationsEnabled: Boolean
    ) : ProfileCardState()

    data class OwnProfile(
        val model: ProfileCardViewModel
    ) : ProfileCardState()
}
