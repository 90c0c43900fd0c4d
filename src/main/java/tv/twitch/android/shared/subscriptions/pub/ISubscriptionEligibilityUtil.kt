/*
 * Four yes-or-no checks over a channel's subscription data. One takes a single product, and the
 * other three take the whole products response. The tier check also takes the tier to look up
 * within that response.
 */
package tv.twitch.android.shared.subscriptions.pub

import tv.twitch.android.models.subscriptions.SubscriptionProductTier
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductsResponse

/**
 * Whether a channel's subscription products can be bought in the app.
 */
interface ISubscriptionEligibilityUtil {
    fun isProductEligibleForSubscription(product: SubscriptionProductModel): Boolean

    fun isChannelEligibleForSubscription(response: SubscriptionProductsResponse): Boolean

    fun isTierEligibleForSubscription(tier: SubscriptionProductTier, response: SubscriptionProductsResponse): Boolean

    fun isChannelEligibleForCommunityGiftPurchase(response: SubscriptionProductsResponse): Boolean
}
