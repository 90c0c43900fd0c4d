/*
 * Declares the purchase backend operations, each returning an RxJava Single that emits one result
 * or an error. Payment calls answer with a ProcessPaymentResponse, order progress with a
 * PurchaseOrderState, and revocation with a list of per-purchase statuses.
 */
package tv.twitch.android.shared.billing.pub.api

import io.reactivex.Single
import tv.twitch.android.models.billing.RevokePurchaseModel
import tv.twitch.android.shared.billing.pub.purchase.models.ProcessPaymentReceipt
import tv.twitch.android.shared.billing.pub.purchase.models.ProcessPaymentResponse
import tv.twitch.android.shared.billing.pub.purchase.models.PurchaseOrderState
import tv.twitch.android.shared.billing.pub.purchase.models.RevokeUnacknowledgedPurchaseResponse

interface PurchaseApi {
    /**
     * Emits the order's current state once; PurchaseOrderFetcher calls it repeatedly until a
     * terminal state arrives.
     */
    fun getPurchaseOrderState(purchaseOrderUuid: String): Single<PurchaseOrderState>

    /**
     * Defaults describe a single purchase for oneself (no gift recipient, not anonymous).
     */
    fun processAndroidPayment(
        offerId: String,
        productId: String,
        channelId: String?,
        receipt: ProcessPaymentReceipt,
        quantity: Int = 1,
        recipientUserId: String? = null,
        giftAnonymously: Boolean = false
    ): Single<ProcessPaymentResponse>

    fun processPurchaseOffer(
        productId: String,
        platform: Int,
        accessToken: String,
        offerId: String
    ): Single<ProcessPaymentResponse>

    /**
     * Sends a batch of purchases and emits responses that each pair a purchase ID with its
     * RevokePurchaseStatus.
     */
    fun revokePurchases(revokePurchaseModels: List<RevokePurchaseModel>): Single<List<RevokeUnacknowledgedPurchaseResponse>>
}
