/*
 * Answers whether a channel can be subscribed to by fetching its subscription products and passing
 * them to the eligibility rule.
 */
package tv.twitch.android.shared.subscriptions

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionEligibilityFetcher

class SubscriptionEligibilityFetcher @Inject constructor(
    private val subscriptionProductFetcher: SubscriptionProductFetcher,
    private val eligibilityUtil: SubscriptionEligibilityUtil
) : ISubscriptionEligibilityFetcher {

    override fun isEligibleForSubscription(channelId: Int): Single<Boolean> {
        return subscriptionProductFetcher.fetchSubscriptionProducts(
            channelId
        ).map {
            // Emits whatever the rule returns; fetch errors pass through the Single unchanged.
            eligibilityUtil.isChannelEligibleForSubscription(it)
        }
    }
}
