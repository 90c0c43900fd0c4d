/*
 * Result of revoking one purchase, either REVOKED or a failure reason.
 */
package tv.twitch.android.shared.billing.pub.purchase.models

enum class RevokePurchaseStatus {
    REVOKED,
    ORDER_NOT_FOUND,
    ALREADY_FULFILLED,
    ALREADY_REVOKED,
    UNKNOWN_ERROR
}
