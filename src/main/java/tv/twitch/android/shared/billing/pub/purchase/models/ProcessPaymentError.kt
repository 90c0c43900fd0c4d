/*
 * Reasons a payment call can fail, carried by ProcessPaymentResponse.Error.
 */
package tv.twitch.android.shared.billing.pub.purchase.models

enum class ProcessPaymentError {
    Ineligible,
    InvalidArgument,
    InternalServerError,
    Unauthenticated,
    AlreadyHandled,
    Unknown
}
