/*
 * Turns a payment-processing error into a purchase verification status tagged with the product
 * type. Only AlreadyHandled stays a distinct outcome, and every other listed error becomes
 * FatalError.
 */
package tv.twitch.android.shared.billing.parsers

import javax.inject.Inject
import tv.twitch.android.shared.billing.models.ProductType
import tv.twitch.android.shared.billing.models.PurchaseVerificationStatus
import tv.twitch.android.shared.billing.pub.purchase.models.ProcessPaymentError
import tv.twitch.android.shared.billing.pub.purchase.models.ProcessPaymentResponse

class ProcessPaymentParser @Inject constructor() {

    fun parseErrorToPurchaseVerificationStatus(
        productType: ProductType,
        errorResponse: ProcessPaymentResponse.Error
    ): PurchaseVerificationStatus {
        // This when has no else branch, so the compiler requires it to cover every
        // ProcessPaymentError case, and a new case will not compile until it is mapped here.
        return when (errorResponse.error) {
            ProcessPaymentError.AlreadyHandled ->
                PurchaseVerificationStatus.AlreadyHandled(productType)
            ProcessPaymentError.Ineligible,
            ProcessPaymentError.InvalidArgument,
            ProcessPaymentError.Unauthenticated,
            ProcessPaymentError.InternalServerError,
            ProcessPaymentError.Unknown -> PurchaseVerificationStatus.FatalError(productType)
        }
    }
}
