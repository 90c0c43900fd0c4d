package tv.twitch.android.shared.subscriptions.models

import tv.twitch.android.shared.subscriptions.pub.models.Offer
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductModel

/**
 * Holds the product model with offer models keyed by string, whose values may be null, plus an
 * optional Prime offer.
 */
data class SubscriptionProductViewModel(
    val model: SubscriptionProductModel,
    val offerModels: Map<String, GoogleOfferModel<Offer.Subscription>?>,
    val primeSubscriptionOfferModel: Offer.Subscription?
) {

    /**
     * Is false when benefit is null, so only an existing benefit with isGift true counts.
     */
    fun isGift(): Boolean = model.benefit?.isGift == true

    companion object
}
