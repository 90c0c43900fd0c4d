/*
 * Enumerates why a hype train ended as Gson-mapped constants, including an in-progress state and
 * an unknown state.
 */
package tv.twitch.android.shared.api.pub.hypetrain

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class HypeTrainEndReason {
    @SerializedName("EXPIRED")
    EXPIRED,
    @SerializedName("IN_PROGRESS")
    IN_PROGRESS,
    @SerializedName("COMPLETED")
    COMPLETED,
    @SerializedName("UNKNOWN")
    UNKNOWN
}
