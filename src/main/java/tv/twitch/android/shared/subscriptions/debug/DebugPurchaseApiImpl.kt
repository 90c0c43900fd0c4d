/*
 * Answers every purchase call with a fixed success, emitted synchronously through Single.just, so
 * purchase flows can run end to end without a billing backend. No argument is read and no state is
 * kept between calls, so the order of calls does not matter.
 */
package tv.twitch.android.shared.subscriptions.debug

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.models.billing.RevokePurchaseModel
import tv.twitch.android.shared.billing.pub.api.PurchaseApi
import tv.twitch.android.shared.billing.pub.purchase.models.ProcessPaymentReceipt
import tv.twitch.android.shared.billing.pub.purchase.models.ProcessPaymentResponse
import tv.twitch.android.shared.billing.pub.purchase.models.PurchaseOrder
import tv.twitch.android.shared.billing.pub.purchase.models.PurchaseOrderState
import tv.twitch.android.shared.billing.pub.purchase.models.RevokePurchaseStatus
import tv.twitch.android.shared.billing.pub.purchase.models.RevokeUnacknowledgedPurchaseResponse

@Singleton
class DebugPurchaseApiImpl @Inject constructor() : PurchaseApi {

    override fun processAndroidPayment(
        offerId: String,
        productId: String,
        skuId: String?,
        receipt: ProcessPaymentReceipt,
        quantity: Int,
        invoiceId: String?,
        isRestore: Boolean,
    ): Single<ProcessPaymentResponse> {
        // The order id is an empty string; a later lookup of this order still gets SUCCESS,
        // because getPurchaseOrderState ignores the id it is given.
        return Single.just(ProcessPaymentResponse.Success(PurchaseOrder("")))
    }

    override fun processPurchaseOffer(
        offerId: String,
        quantity: Int,
        channelId: String,
        productId: String
    ): Single<ProcessPaymentResponse> {
        return Single.just(ProcessPaymentResponse.Success(PurchaseOrder("")))
    }

    override fun getPurchaseOrderState(purchaseOrderId: String): Single<PurchaseOrderState> {
        return Single.just(PurchaseOrderState.SUCCESS)
    }

    /**
     * Always returns exactly one REVOKED entry, however many purchases are passed, including an
     * empty list.
     */
    override fun revokePurchases(purchasesToRevoke: List<RevokePurchaseModel>): Single<List<RevokeUnacknowledgedPurchaseResponse>> {
        return Single.just(listOf(RevokeUnacknowledgedPurchaseResponse("", RevokePurchaseStatus.REVOKED)))
    }

}
