/*
 * Closed set of subscription page actions, so a when over them can be exhaustive; three of the
 * four carry the product they act on.
 */
package tv.twitch.android.shared.subscriptions.models

import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.shared.subscriptions.pub.models.Offer

sealed class SubscriptionPageAction {
    /**
     * selectedOffer and buttonStringRes may be null, and isPrime is a separate flag beside the
     * chosen offer.
     */
    data class Subscribe(
        val isPrime: Boolean,
        val product: SubscriptionProductViewModel,
        val selectedOffer: GoogleOfferModel<Offer.Subscription>?,
        val buttonStringRes: StringResource?
    ) : SubscriptionPageAction()

    data class CancelSubscription(val product: SubscriptionProductViewModel) : SubscriptionPageAction()
    /**
     * Single shared instance, since it carries no data.
     */
    object TermsOfSaleClicked : SubscriptionPageAction()
    data class ConnectAmazonClicked(val product: SubscriptionProductViewModel) : SubscriptionPageAction()
}
