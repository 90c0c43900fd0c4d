/*
 * Holds the order id, purchase token and SKU of a purchase.
 */
package tv.twitch.android.models.billing

data class RevokePurchaseModel(
    val orderId: String,
    val purchaseToken: String,
    val sku: String
)
