/*
 * Every call returns an RxJava Single. The products and unacknowledged queries take an Int id,
 * while the user, channel and subscription ids of the calls that change a subscription are
 * Strings.
 */
package tv.twitch.android.shared.subscriptions.pub

import io.reactivex.Single
import tv.twitch.android.shared.subscriptions.pub.models.SpendPrimeSubscriptionCreditResponse
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionCancelRequestBody
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionCancelResponse
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionCancelVisageResponse
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductsResponse
import tv.twitch.android.shared.subscriptions.pub.models.UnacknowledgedSubscriptionsResponse

/**
 * A channel's subscription products, and the calls that change a user's subscription.
 */
interface SubscriptionApi {

    /**
     * Takes an Int id, unlike the String ids that the changing calls below use.
     */
    fun getSubscriptionProducts(id: Int): Single<SubscriptionProductsResponse>

    /**
     * This way of cancelling takes two separate directives: one for the subscription itself and
     * one for its benefits.
     */
    fun cancelSubscriptionViaVisage(
        loggedInUserId: String,
        originId: String,
        cancellationDirective: SubscriptionCancelRequestBody.CancellationDirective,
        benefitsDirective: SubscriptionCancelRequestBody.BenefitsDirective
    ): Single<SubscriptionCancelVisageResponse>

    /**
     * A second way to cancel, by the subscription's own id rather than by an origin id and
     * directives.
     */
    fun cancelSubscription(loggedInUserId: String, subscriptionId: String): Single<SubscriptionCancelResponse>

    /**
     * Spends the user's Prime credit on the given channel.
     */
    fun spendPrimeSubscriptionCredit(loggedInUserId: String, channelId: String): Single<SpendPrimeSubscriptionCreditResponse>

    /**
     * The user's subscriptions on the given platform whose state change was not yet shown.
     */
    fun getUnacknowledgedSubscriptions(id: Int, subscriptionProductPlatformStr: String): Single<UnacknowledgedSubscriptionsResponse>

    /**
     * Takes a subscriptionId such as those carried by the events of
     * getUnacknowledgedSubscriptions. The Single yields Unit, so success carries no data.
     */
    fun acknowledgeSubscription(subscriptionId: String): Single<Unit>
}
