package tv.twitch.android.shared.billing.pub.api

import io.reactivex.Single
import tv.twitch.android.models.billing.RevokePurchaseModel
import tv.twitch.android.shared.billing.pub.purchase.models.ProcessPaymentReceipt
import tv.twitch.android.shared.billing.pub.purchase.models.ProcessPaymentResponse
import tv.twitch.android.shared.billing.pub.purchase.models.PurchaseOrderState
import tv.twitch.android.shared.billing.pub.purchase.models.RevokeUnacknowledgedPurchaseResponse

interface PurchaseApi {
    fun getPurchaseOrderState(purchaseOrderUuid: String): Single<PurchaseOrderState>

    /**
     * Defaults describe a single, non-gifted purchase with no promo code.
     */
    fun processAndroidPayment(
        accessToken: String,
        skuId: String,
        channelId: String,
        processPaymentReceipt: ProcessPaymentReceipt,
        quantity: Int = 1,
        promoCode: String? = null,
        isGifted: Boolean = false
    ): Single<ProcessPaymentResponse>

    fun processPurchaseOffer(
        productId: String,
        platform: Int,
        accessToken: String,
        offerId: String
    ): Single<ProcessPaymentResponse>

    /**
     * Revokes a batch at once; each response pairs a purchase id with its RevokePurchaseStatus.
     */
    fun revokePurchases(revokePurchaseModels: List<RevokePurchaseModel>): Single<List<RevokeUnacknowledgedPurchaseResponse>>
}
