/*
 * Sealed set of user actions the profile card view emits; clicks that need context carry data, and
 * the rest are singleton objects.
 */
package tv.twitch.android.feature.profile.profilecard

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.models.profile.SocialMediaLink
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata

sealed class ProfileCardViewEvent : ViewDelegateEvent {

    /**
     * Carries the subscribed state at tap time plus tracking metadata for the subscribe button.
     */
    data class SubscriptionButtonClicked(
        val isSubscribed: Boolean,
        val subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata,
    ) : ProfileCardViewEvent()

    /**
     * index is the link's position in the list, matching the index that trackTapSocialMediaLink
     * reports.
     */
    data class SocialMediaLinkClicked(
        val link: SocialMediaLink,
        val index: Int,
    ) : ProfileCardViewEvent()

    object FollowButtonClicked : ProfileCardViewEvent()

    object NotificationsButtonClicked : ProfileCardViewEvent()

    object ViewReferralLinkClicked : ProfileCardViewEvent()

    object ViewMoreBioClicked : ProfileCardViewEvent()

    object WatchChannelClicked : ProfileCardViewEvent()
}
