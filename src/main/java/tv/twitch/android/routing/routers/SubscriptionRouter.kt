/*
 * Declares four navigation calls for subscribing: a product screen by channel id and name, a
 * subscription dialog that can be an upgrade, a standard gift dialog for a named recipient, and
 * subscribing in the browser. All except the product screen take tracking metadata for the
 * subscribe button. Only the gift call names a recipient, by both username and display name.
 */
package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.models.subscriptions.SubscriptionChannelModel

interface SubscriptionRouter {
    fun showSubscriptionProductFragment(
        activity: FragmentActivity,
        channelId: Int,
        channelName: String,
        subScreen: SubscriptionScreen
    )

    fun showSubscriptionDialog(
        activity: FragmentActivity,
        subscriptionChannelModel: SubscriptionChannelModel,
        subscriptionScreen: SubscriptionScreen,
        upgrade: Boolean,
        subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata
    )

    fun showStandardGiftSubscriptionDialogFragment(
        activity: FragmentActivity,
        channelId: Int,
        recipientUsername: String,
        recipientDisplayName: String,
        subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata
    )

    fun showSubscriptionsInBrowser(
        activity: FragmentActivity,
        subscriptionChannelModel: SubscriptionChannelModel,
        subscriptionScreen: SubscriptionScreen,
        subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata
    )
}
