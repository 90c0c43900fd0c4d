/*
 * Sealed exceptions for Play Billing failures: fromResult picks a subclass from a BillingResult's
 * response code, and the shared constructor builds the message from the result and optional custom
 * text.
 */
package tv.twitch.android.shared.billing.models

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

/**
 * With a result present, the message reads "BillingResult[code] - debug - custom"; subclasses
 * override billingResult so it joins their data-class equality.
 */
sealed class BillingException(open val billingResult: BillingResult?, private val customMessage: String?) :
    // Message would only get overridden if BillingResult is null so it should always default to "" instead of null
    Exception(billingResult?.getLoggingMessage(customMessage) ?: customMessage ?: "") {

    data class GenericBillingException(
        override val billingResult: BillingResult? = null,
        val customMessage: String? = null
    ) : BillingException(billingResult, customMessage)

    data class UnavailableBillingException(
        override val billingResult: BillingResult? = null,
        val customMessage: String? = null
    ) : BillingException(billingResult, customMessage)

    data class DeveloperBillingException(
        override val billingResult: BillingResult? = null,
        val customMessage: String? = null
    ) : BillingException(billingResult, customMessage)

    companion object {
        /**
         * A null result yields a null code, which falls to GenericBillingException with only
         * customMessage as the message.
         */
        fun fromResult(result: BillingResult?, customMessage: String? = null) = when (result?.responseCode) {
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> UnavailableBillingException(result, customMessage)
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> DeveloperBillingException(result, customMessage)
            else -> GenericBillingException(result, customMessage)
        }
    }
}
