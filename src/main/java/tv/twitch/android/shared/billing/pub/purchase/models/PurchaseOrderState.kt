/*
 * Order progress states; PurchaseOrderFetcher treats SUCCESS, REFUND_APPLIED, FAILED and
 * REFUND_INITIATED as terminal and keeps polling on all others.
 */
package tv.twitch.android.shared.billing.pub.purchase.models

enum class PurchaseOrderState {
    UNKNOWN,
    INITIATED,
    PAYMENT_PENDING,
    FULFILLMENT_INITIATED,
    SUCCESS,
    THREE_D_SECURE_CHALLENGE_REQUIRED,
    FAILED,
    CANCEL_BENEFITS_INITIATED,
    BENEFITS_CANCELLED,
    REFUND_INITIATED,
    REFUND_APPLIED,
    REFUND_FAILED,
    GQL_UNKNOWN_ENUM
}
