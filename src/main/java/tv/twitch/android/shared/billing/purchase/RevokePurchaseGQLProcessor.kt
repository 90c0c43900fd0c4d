/*
 * Asks the GraphQL purchase API to revoke one purchase and turns the response into a verification
 * status. The purchase's order id, token and sku form a single-item request list. The attempt is
 * tracked with a model built from the purchase and its sku details, and the call is retried
 * through exponentialBackoff. The parser then maps the response back to a status for the same
 * purchase.
 */
package tv.twitch.android.shared.billing.purchase

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.models.billing.RevokePurchaseModel
import tv.twitch.android.network.exponentialBackoff
import tv.twitch.android.shared.billing.analytics.trackPurchaseRevokeAttempt
import tv.twitch.android.shared.billing.analytics.PurchaseVerificationTracker
import tv.twitch.android.shared.billing.models.PurchaseSkuDetails
import tv.twitch.android.shared.billing.models.PurchaseTrackingModel
import tv.twitch.android.shared.billing.models.PurchaseVerificationStatus
import tv.twitch.android.shared.billing.parsers.PurchaseVerificationParser
import tv.twitch.android.shared.billing.pub.api.PurchaseApi

class RevokePurchaseGQLProcessor @Inject constructor(
    private val purchaseApi: PurchaseApi,
    private val parser: PurchaseVerificationParser,
    private val tracker: PurchaseVerificationTracker
) {
    companion object

    fun revokePurchase(
        purchaseSkuDetails: PurchaseSkuDetails
    ): Single<PurchaseVerificationStatus> {
        val orderId = purchaseSkuDetails.purchase.orderId
        val purchaseToken = purchaseSkuDetails.purchase.purchaseToken
        val sku = purchaseSkuDetails.purchase.sku

        val revokePurchaseRequests = listOf(RevokePurchaseModel(orderId, purchaseToken, sku))
        val trackingModel = PurchaseTrackingModel(
            purchaseSkuDetails.purchase,
            purchaseSkuDetails.skuDetails
        )
        // Any error left after exponentialBackoff reaches the caller, and the presenter turns it
        // into FatalError for this purchase.
        return purchaseApi.revokePurchases(revokePurchaseRequests)
            .trackPurchaseRevokeAttempt(tracker, trackingModel)
            .exponentialBackoff(10)
            .flatMap {
                // The parser gets the original purchase along with the response, so the status it
                // builds refers to that purchase.
                Single.just(parser.parsePurchaseVerificationStatus(purchaseSkuDetails, it))
            }
    }
}
