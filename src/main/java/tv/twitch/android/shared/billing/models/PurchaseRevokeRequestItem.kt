/*
 * Gson-serialized item sending order id, purchase token and SKU under snake_case keys; @Keep
 * protects field names from shrinking.
 */
package tv.twitch.android.shared.billing.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PurchaseRevokeRequestItem(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("token") val purchaseToken: String,
    @SerializedName("product_id") val sku: String
)
