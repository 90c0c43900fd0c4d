/*
 * Holds the JSON body of an unban-request update and maps keys such as requester_id onto
 * differently named properties.
 */
package tv.twitch.android.models.unbanrequests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept so that shrinking leaves intact the fields Gson reads.
 */
@Keep
data class RequestUpdatedContainer(
    @SerializedName("id") val requestId: String,
    @SerializedName("requester_id") val userId: String,
    @SerializedName("resolver_message") val resolverMessage: String?,
    @SerializedName("status") val status: UnbanRequestStatus,
)
