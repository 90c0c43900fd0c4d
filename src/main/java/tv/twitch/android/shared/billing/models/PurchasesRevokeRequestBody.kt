/*
 * Gson request body that lists unacknowledged purchases to revoke. The platform is "android"
 * unless the caller passes another value.
 */
package tv.twitch.android.shared.billing.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PurchasesRevokeRequestBody(
    @SerializedName("platform") val platform: String = "android",
    @SerializedName("unacknowledged_purchases") val unacknowledgedPurchases: List<PurchaseRevokeRequestItem>
)
