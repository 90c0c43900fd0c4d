package tv.twitch.android.shared.subscriptions

/**
 * What validation events report of a purchase: its store order id, sent as the transaction id.
 */
data class CommercePurchaseValidationTrackingData(val purchaseOrderId: String) {
    val transactionId: String
        get() = purchaseOrderId
}
