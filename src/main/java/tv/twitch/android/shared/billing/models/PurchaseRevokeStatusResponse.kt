/*
 * Gson-parsed reply giving a status string per order id; @Keep keeps reflected field names intact.
 */
package tv.twitch.android.shared.billing.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PurchaseRevokeStatusResponse(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("status") val status: String
)
