/*
 * Records a subscribe button click, pairing the page type where it happened with that button's
 * tracking metadata.
 */
package tv.twitch.android.shared.subscriptions.pub.models

import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.shared.subscriptions.pub.button.SubscriptionPageType

data class SubscriptionButtonClickEvent(
    val pageType: SubscriptionPageType,
    val subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata
)
