package tv.twitch.android.shared.subscriptions.pub

import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductsResponse

/**
 * Debug builds: adds multi-month offers to parsed subscription products.
 */
interface IDebugSubscriptionProductsModelFactory {

    fun addMoreMultiMonthOffersToResponse(parsedResponse: SubscriptionProductsResponse.Success): SubscriptionProductsResponse.Success
}
