package tv.twitch.android.shared.subscriptions.pub

import io.reactivex.Single
import tv.twitch.android.shared.subscriptions.pub.models.Offer
import tv.twitch.android.util.Optional

/**
 * The offer a purchase goes through, as the server prices it; empty when there is none.
 */
interface PurchasableOfferApi {

    fun getSubscriptionPurchasableOffer(
        offerId: String,
        channelId: String,
        productId: String,
        promoCode: String? = null
    ): Single<Optional<Offer.Subscription>>

    fun getGiftPurchasableOffer(
        offerId: String,
        channelId: String,
        productId: String,
        promoCode: String? = null,
        recipientIds: List<String>? = null
    ): Single<Optional<Offer.Gift>>
}
