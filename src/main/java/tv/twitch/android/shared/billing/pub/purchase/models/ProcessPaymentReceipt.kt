/*
 * Store purchase data sent for processing; priceAmountMicros holds millionths of the currency
 * unit.
 */
package tv.twitch.android.shared.billing.pub.purchase.models

data class ProcessPaymentReceipt(
    val purchaseJson: String,
    val signature: String,
    val currencyCode: String,
    val priceAmountMicros: Long
)
