/*
 * Answers offer lookups with locally built debug models, each wrapped in an already-completed
 * Single. Subscription offers depend on the offer id, while gift offers ignore every argument and
 * are always the same model.
 */
package tv.twitch.android.shared.subscriptions.debug

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.shared.subscriptions.pub.PurchasableOfferApi
import tv.twitch.android.shared.subscriptions.pub.models.Offer
import tv.twitch.android.util.Optional

@Singleton
class DebugPurchasableOfferApiImpl @Inject constructor(
    private val debugPurchaseProductModelFactory: DebugPurchaseProductModelFactory
) : PurchasableOfferApi {

    override fun getSubscriptionPurchasableOffer(
        offerId: String,
        channelId: String,
        productId: String,
        promoCode: String?
    ): Single<Optional<Offer.Subscription>> {
        val response = debugPurchaseProductModelFactory.makeSubsPurchasableOffer(offerId)
        // An offer id with no matching debug offer type makes the factory return null, which is
        // emitted as an empty Optional rather than as an error.
        return if (response != null) {
            Single.just(Optional.of(response))
        } else {
            Single.just(Optional.empty())
        }
    }

    override fun getGiftPurchasableOffer(
        offerId: String,
        channelId: String,
        productId: String,
        promoCode: String?,
        recipients: List<String>?
    ): Single<Optional<Offer.Gift>> {
        val response =  debugPurchaseProductModelFactory.makeGiftOffer()
        return Single.just(Optional.of(response))
    }

}
