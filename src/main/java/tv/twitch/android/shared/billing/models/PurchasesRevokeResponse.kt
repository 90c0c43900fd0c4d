/*
 * Gson response with one revoke status string per purchase. The parser uppercases each string and
 * compares it against the nested enum names.
 */
package tv.twitch.android.shared.billing.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PurchasesRevokeResponse(
    @SerializedName("unacknowledged_purchases_status") val statuses: List<PurchaseRevokeStatusResponse>
) {
    enum class Status {
        REVOKED,
        ORDER_NOT_FOUND,
        ALREADY_FULFILLED,
        ALREADY_REVOKED,
        INTERNAL_ERROR
    }
}
