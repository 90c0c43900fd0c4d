/*
 * Declares how one Bits in-app purchase is verified: from the billing Purchase, its stored entity,
 * SKU details and an optional product id, a single verification status is emitted.
 */
package tv.twitch.android.shared.bits.billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

import io.reactivex.Single

import tv.twitch.android.shared.billing.models.PurchaseVerificationStatus
import tv.twitch.android.shared.bits.db.BitsPurchaseEntity

interface BitsPurchaseProcessor {
    fun processPurchase(
        iapPurchase: Purchase,
        purchaseEntity: BitsPurchaseEntity,
        skuDetails: SkuDetails,
        productId: String?
    ): Single<PurchaseVerificationStatus>
}
