/*
 * Picks one of two BitsPurchaseProcessor implementations for each purchase from the entity's
 * offerId and forwards all four arguments unchanged, returning that processor's Single as is.
 */
package tv.twitch.android.shared.bits.billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

import io.reactivex.Single

import javax.inject.Inject

import tv.twitch.android.shared.billing.models.PurchaseVerificationStatus
import tv.twitch.android.shared.bits.db.BitsPurchaseEntity

/**
 * Routes incoming purchase events to the legacy processor when the offer id is empty,
 * otherwise to the chevron processor.
 */
class BitsPurchaseProcessorShim @Inject constructor(
    private val legacyProcessor: BitsPurchaseLegacyProcessor,
    private val chevronProcessor: BitsPurchaseChevronProcessor
) : BitsPurchaseProcessor {

    override fun processPurchase(
        iapPurchase: Purchase,
        purchaseEntity: BitsPurchaseEntity,
        skuDetails: SkuDetails,
        productId: String?
    ): Single<PurchaseVerificationStatus> {
        // The processor is chosen at call time, so each purchase is routed by its own entity.
        return getProcessor(purchaseEntity.offerId).processPurchase(
            iapPurchase,
            purchaseEntity,
            skuDetails,
            productId
        )
    }

    private fun getProcessor(offerId: String): BitsPurchaseProcessor {
        // Only an exactly empty offerId selects legacy; whitespace or any other value goes to the
        // chevron processor.
        return if (offerId == "") legacyProcessor else chevronProcessor
    }
}
