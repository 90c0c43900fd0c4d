/*
 * Result of a subscription products load: a Success with the products and channel data, or an
 * Error with its type.
 */
package tv.twitch.android.shared.subscriptions.pub.models

import tv.twitch.android.shared.subscriptions.pub.SubscriptionErrorType

sealed class SubscriptionProductsResponse {
    /**
     * Here isSubscribed is a stored value, unlike the product model's, which is derived from its
     * benefit.
     */
    data class Success(
        val owner: SubscriptionProductOwner?,
        val products: List<SubscriptionProductModel>,
        val benefit: SubscriptionBenefitModel?,
        val isSubscribed: Boolean,
        val isAdFree: Boolean,
        val cumulativeTenureMonths: Int
    ) : SubscriptionProductsResponse()

    data class Error(val type: SubscriptionErrorType) : SubscriptionProductsResponse()
}
