/*
 * Outcome of a purchase: Success, or an Error that is either Ineligible or an UnexpectedError with
 * an optional description.
 */
package tv.twitch.android.shared.subscriptions.purchasers

sealed class SubscriptionPurchaseResponse {
    object Success : SubscriptionPurchaseResponse()
    sealed class Error : SubscriptionPurchaseResponse() {
        object Ineligible : Error()
        data class UnexpectedError(val description: String?) : Error()
    }
}
