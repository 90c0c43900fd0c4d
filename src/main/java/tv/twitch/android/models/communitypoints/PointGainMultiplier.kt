/*
 * One multiplier of a PointGain as Gson reads it: its factor and reason.
 */
package tv.twitch.android.models.communitypoints

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PointGainMultiplier(
    @SerializedName("factor") val factor: Double,
    @SerializedName("reason_code") val reason: PointGainMultiplierReason
)
