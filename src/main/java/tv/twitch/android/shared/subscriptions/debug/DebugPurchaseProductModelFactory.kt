package tv.twitch.android.shared.subscriptions.debug

import javax.inject.Inject
import tv.twitch.android.shared.billing.debug.DebugSubOfferType
import tv.twitch.android.shared.subscriptions.pub.models.Offer
import tv.twitch.android.shared.subscriptions.pub.models.OfferEligibility
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftType

class DebugPurchaseProductModelFactory @Inject constructor() {

    fun makeSubsPurchasableOffer(offerId: String): Offer.Subscription? {
        // Build the purchasable SKU from the debug offer type matching the offer id
        val purchasableSku = getPurchasableSkuForOfferId(offerId) ?: return null

        return Offer.Subscription(
            eligibility = OfferEligibility.Eligible,
            sku = purchasableSku,
            offerId = offerId,
        )
    }

    /**
     * Placeholder gift with empty sku and offer id and a quantity of 1.
     */
    fun makeGiftOffer(): Offer.Gift {
        return Offer.Gift(
            eligibility = OfferEligibility.Eligible,
            sku = "",
            offerId = "",
            giftType = GiftType.Community,
            quantity = 1
        )
    }

    /**
     * Null when DebugSubOfferType has no entry for offerId or the entry has no purchaseSku.
     * Otherwise the value is prefixed, e.g. purchaseSku "x" gives
     * "tv.twitch.android.iap.subscription.x".
     */
    private fun getPurchasableSkuForOfferId(offerId: String): String? =
        DebugSubOfferType.get(offerId)?.purchaseSku?.let { "tv.twitch.android.iap.subscription.$it" }
}
