/*
 * Identifies the order created by a successful payment call.
 */
package tv.twitch.android.shared.billing.pub.purchase.models

data class PurchaseOrder(
    val purchaseOrderId: String
)
