/*
 * Events sent from the metadata view; the single case carries what a subscribe click needs: page
 * type, tracking metadata and the target subscription screen.
 */
package tv.twitch.android.feature.theatre.metadata

import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.shared.subscriptions.pub.button.SubscriptionPageType

sealed class MetadataViewEvent {

    data class SubscribeButtonClicked(
        val pageType: SubscriptionPageType,
        val subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata,
        val subscriptionScreen: SubscriptionScreen
    ) : MetadataViewEvent()
}
