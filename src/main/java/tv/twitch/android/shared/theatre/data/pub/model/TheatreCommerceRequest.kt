/*
 * Carries a request to show subscription options. It bundles the page type, the tracking metadata
 * and the target screen, so the handler gets everything in one object.
 */
package tv.twitch.android.shared.theatre.data.pub.model

import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.shared.subscriptions.pub.button.SubscriptionPageType

sealed class TheatreCommerceRequest {
    data class ShowSubscriptionOptionsRequested(
        val subscriptionPageType: SubscriptionPageType,
        val subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata,
        val subscriptionScreen: SubscriptionScreen
    ) : TheatreCommerceRequest()
}
