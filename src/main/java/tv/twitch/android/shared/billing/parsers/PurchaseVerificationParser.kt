/*
 * Converts billing server answers to and from PurchaseVerificationStatus values. Verification
 * status strings map to statuses that carry the product type, and statuses map back to strings.
 * Revoke results, from either the JSON-model response or the typed list, are matched to a purchase
 * by order ID and reduced to Revoked, AlreadyHandled or FatalError. The class holds no state, so
 * its methods can be called in any order.
 */
package tv.twitch.android.shared.billing.parsers

import javax.inject.Inject
import tv.twitch.android.shared.billing.models.ProductType
import tv.twitch.android.shared.billing.models.PurchaseRevokeStatusResponse
import tv.twitch.android.shared.billing.models.PurchaseSkuDetails
import tv.twitch.android.shared.billing.models.PurchaseVerificationResponseBody
import tv.twitch.android.shared.billing.models.PurchaseVerificationStatus
import tv.twitch.android.shared.billing.models.PurchasesRevokeResponse
import tv.twitch.android.shared.billing.pub.purchase.models.RevokePurchaseStatus
import tv.twitch.android.shared.billing.pub.purchase.models.RevokeUnacknowledgedPurchaseResponse

class PurchaseVerificationParser @Inject constructor() {

    companion object

    fun parsePurchaseVerificationStatus(
        responseBody: PurchaseVerificationResponseBody,
        type: ProductType?
    ): PurchaseVerificationStatus {
        // Matching is exact and case-sensitive, so "FULFILLED" gives Fulfilled, while "fulfilled"
        // or any unrecognized status gives PurchaseNotFound.
        return when (responseBody.status) {
            "FULFILLED" -> PurchaseVerificationStatus.Fulfilled(type)
            "REVOKED" -> PurchaseVerificationStatus.Revoked(type)
            "ALREADY_HANDLED" -> PurchaseVerificationStatus.AlreadyHandled(type)
            else -> PurchaseVerificationStatus.PurchaseNotFound(type)
        }
    }

    /**
     * Reverses the string mapping above for three statuses. Any other non-null status, for example
     * PurchaseNotFound or FatalError, becomes "UNKNOWN", and null stays null.
     */
    fun parseProcessReceiptsResponse(status: PurchaseVerificationStatus?): String? {
        return when (status) {
            is PurchaseVerificationStatus.Fulfilled -> "FULFILLED"
            is PurchaseVerificationStatus.AlreadyHandled -> "ALREADY_HANDLED"
            is PurchaseVerificationStatus.Revoked -> "REVOKED"
            null -> null
            else -> "UNKNOWN"
        }
    }

    fun parsePurchaseVerificationStatus(
        purchase: PurchaseSkuDetails,
        revokeResponse: PurchasesRevokeResponse
    ): PurchaseVerificationStatus {
        // find returns the first entry whose order ID equals the purchase's, so later duplicates
        // are ignored, and no match gives FatalError.
        val response = revokeResponse.statuses
            .find { it.orderId == purchase.purchase.orderId }

        response?.let {
            // The status is uppercased first, so "already_revoked" matches ALREADY_REVOKED and
            // gives AlreadyHandled. ORDER_NOT_FOUND, INTERNAL_ERROR and unrecognized values give
            // FatalError, and all results are built without a product type.
            return when (it.status.uppercase()) {
                PurchasesRevokeResponse.Status.REVOKED.name -> PurchaseVerificationStatus.Revoked()
                PurchasesRevokeResponse.Status.ALREADY_FULFILLED.name -> PurchaseVerificationStatus.AlreadyHandled()
                PurchasesRevokeResponse.Status.ALREADY_REVOKED.name -> PurchaseVerificationStatus.AlreadyHandled()
                else -> PurchaseVerificationStatus.FatalError()
            }
        } ?: return PurchaseVerificationStatus.FatalError()
    }

    /**
     * A null product type, or any type other than these three, returns null.
     */
    fun parsePurchaseType(type: ProductType?): String? {
        return when (type) {
            ProductType.Bits -> "bits"
            ProductType.Subscription -> "sub"
            ProductType.GiftSubscription -> "sub_gift"
            else -> null
        }
    }

    /**
     * Parses the result of a RevokeUnacknowledgedPurchase request.
     *
     * @param purchaseSkuDetails the details of the purchase that can be cancelled.
     * @param revokePurchaseResponseList the list of results from the revoke request.
     *
     * @return The status of the Purchase that can be cancelled.
     */
    fun parsePurchaseVerificationStatus(
            purchaseSkuDetails: PurchaseSkuDetails,
            revokePurchaseResponseList: List<RevokeUnacknowledgedPurchaseResponse>
    ): PurchaseVerificationStatus {
        // Uses the same order-ID matching and outcome mapping as the JSON-model overload, but
        // compares typed RevokePurchaseStatus values, so no case conversion is needed. A missing
        // entry also gives FatalError.
        val purchaseRevokeResponse = revokePurchaseResponseList.find {
            it.unacknowledgedPurchaseID == purchaseSkuDetails.purchase.orderId }

        return purchaseRevokeResponse?.let {
            when (it.status) {
                RevokePurchaseStatus.REVOKED -> PurchaseVerificationStatus.Revoked()
                RevokePurchaseStatus.ALREADY_FULFILLED -> PurchaseVerificationStatus.AlreadyHandled()
                RevokePurchaseStatus.ALREADY_REVOKED -> PurchaseVerificationStatus.AlreadyHandled()
                else -> PurchaseVerificationStatus.FatalError()
            }
        } ?: run { PurchaseVerificationStatus.FatalError() }
    }
}
