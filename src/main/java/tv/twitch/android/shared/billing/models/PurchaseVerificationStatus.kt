/*
 * Outcomes of verifying a purchase, each with an optional product type; isTerminal separates
 * finished outcomes from the rest.
 */
package tv.twitch.android.shared.billing.models

sealed class PurchaseVerificationStatus {
    abstract val productType: ProductType?

    data class Fulfilled(override val productType: ProductType?) : PurchaseVerificationStatus()
    data class Revoked(override val productType: ProductType? = null) : PurchaseVerificationStatus()
    data class AlreadyHandled(override val productType: ProductType? = null) : PurchaseVerificationStatus()
    data class PurchaseNotFound(override val productType: ProductType? = null) : PurchaseVerificationStatus()
    data class NonFatalError(override val productType: ProductType? = null) : PurchaseVerificationStatus()
    data class FatalError(override val productType: ProductType? = null) : PurchaseVerificationStatus()

    /**
     * Only PurchaseNotFound and FatalError return false, so NonFatalError counts as terminal; the
     * exhaustive when forces updates for new subclasses.
     */
    fun isTerminal() = when (this) {
        is Fulfilled, is Revoked, is AlreadyHandled, is NonFatalError -> true
        is PurchaseNotFound, is FatalError -> false
    }
}
