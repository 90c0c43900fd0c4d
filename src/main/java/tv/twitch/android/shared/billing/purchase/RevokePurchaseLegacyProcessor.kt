/*
 * Sends a revoke request for one purchase through the payments API and turns the response into a
 * verification status. The request body carries the purchase's order id, token and sku as its only
 * unacknowledged purchase. The call also takes the signed-in user id from the account manager and
 * a tracking model of the purchase and its sku details. Unlike the GraphQL processor, no retry is
 * added here.
 */
package tv.twitch.android.shared.billing.purchase

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.billing.api.PaymentsApi
import tv.twitch.android.shared.billing.models.PurchaseRevokeRequestItem
import tv.twitch.android.shared.billing.models.PurchaseSkuDetails
import tv.twitch.android.shared.billing.models.PurchaseTrackingModel
import tv.twitch.android.shared.billing.models.PurchaseVerificationStatus
import tv.twitch.android.shared.billing.models.PurchasesRevokeRequestBody
import tv.twitch.android.shared.billing.parsers.PurchaseVerificationParser

class RevokePurchaseLegacyProcessor @Inject constructor(
    private val paymentsApi: PaymentsApi,
    private val accountManager: TwitchAccountManager,
    private val parser: PurchaseVerificationParser
) {
    fun revokePurchase(
        purchaseSkuDetails: PurchaseSkuDetails
    ): Single<PurchaseVerificationStatus> {
        val orderId = purchaseSkuDetails.purchase.orderId
        val purchaseToken = purchaseSkuDetails.purchase.purchaseToken
        val sku = purchaseSkuDetails.purchase.sku
        val revokePurchaseRequests = PurchasesRevokeRequestBody(
            unacknowledgedPurchases = listOf(PurchaseRevokeRequestItem(orderId, purchaseToken, sku))
        )
        val trackingModel = PurchaseTrackingModel(
            purchaseSkuDetails.purchase,
            purchaseSkuDetails.skuDetails
        )

        return paymentsApi.revokePurchases(accountManager.userId, trackingModel, revokePurchaseRequests)
            .flatMap {
                // The parser gets the original purchase along with the response, so the status it
                // returns refers to the same purchase.
                Single.just(parser.parsePurchaseVerificationStatus(purchaseSkuDetails, it))
            }
    }
}
