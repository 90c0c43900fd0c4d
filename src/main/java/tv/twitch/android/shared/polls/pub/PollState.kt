/*
 * Maps the upper-case poll status strings to enum constants.
 */
package tv.twitch.android.shared.polls.pub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep enum class PollState {
    @SerializedName("ACTIVE") Active,
    @SerializedName("COMPLETED") Completed,
    @SerializedName("TERMINATED") Terminated,
    @SerializedName("ARCHIVED") Archived,
    @SerializedName("MODERATED") Moderated,
    /**
     * Gson's enum adapter turns an unlisted status string into null, not into this constant.
     */
    @SerializedName("UNKNOWN") Unknown,
}
