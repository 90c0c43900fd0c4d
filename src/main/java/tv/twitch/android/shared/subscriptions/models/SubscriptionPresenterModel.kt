/*
 * Bundles a product view model, its Amazon connection status and the pager's view style into one
 * value; as a plain class, it has no value equality.
 */
package tv.twitch.android.shared.subscriptions.models

import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerPresenter
import tv.twitch.android.shared.subscriptions.pub.models.AmazonConnectionStatus

class SubscriptionPresenterModel(
    val product: SubscriptionProductViewModel,
    val amazonConnectionStatus: AmazonConnectionStatus,
    val pagerViewStyle: SubscriptionPagerPresenter.ViewStyle
)
