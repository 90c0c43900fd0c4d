package tv.twitch.android.shared.subscriptions.pub

import io.reactivex.Single
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductsResponse

/**
 * A channel's subscription products for the logged-in user, cached for a few minutes unless a
 * refresh is forced.
 */
interface ISubscriptionProductFetcher {
    fun fetchSubscriptionProducts(channelId: Int, forceRefresh: Boolean = false): Single<SubscriptionProductsResponse>
}
