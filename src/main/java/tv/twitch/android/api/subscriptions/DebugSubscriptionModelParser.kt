/*
 * Wraps the regular subscription products parser. The GraphQL data is parsed normally, and only a
 * Success result is handed to the debug factory to gain more multi-month offers. Any other result
 * is returned unchanged.
 */
package tv.twitch.android.api.subscriptions

import javax.inject.Inject

import tv.twitch.android.api.parsers.SubscriptionModelParser
import tv.twitch.android.shared.subscriptions.pub.IDebugSubscriptionProductsModelFactory
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductsResponse
import tv.twitch.gql.SubscriptionProductsQuery

class DebugSubscriptionModelParser @Inject constructor(
    private val subscriptionModelParser: SubscriptionModelParser,
    private val debugSubscriptionProductsModelFactory: IDebugSubscriptionProductsModelFactory
) {
    /**
     * Serves as the parse callback in DebugSubscriptionApiImpl.getSubscriptionProducts.
     */
    fun parseSubscriptionProductsResponse(data: SubscriptionProductsQuery.Data): SubscriptionProductsResponse = subscriptionModelParser.parseSubscriptionProductsResponse(data).let {
        if(it is SubscriptionProductsResponse.Success) {
            debugSubscriptionProductsModelFactory.addMoreMultiMonthOffersToResponse(it)
        } else {
            it
        }
    }
}
