/*
 * Gson payload carrying the session_id of a call that ended.
 */
package tv.twitch.android.shared.gueststar.network.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CallEndedData(
    @SerializedName("session_id") val sessionId: String
)
