package tv.twitch.android.shared.billing.purchase

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import io.reactivex.Single
import tv.twitch.android.shared.billing.models.PurchaseVerificationStatus

/**
 * Checks a store purchase with the server; PurchaseNotFound when the purchase is not one of this
 * verifier's.
 */
interface IPurchaseVerifier {
    fun verify(purchase: Purchase, skuDetails: SkuDetails): Single<PurchaseVerificationStatus>
}
