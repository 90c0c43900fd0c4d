package tv.twitch.android.models.communitypoints

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * [basePoints] is the gain before multipliers; [totalPoints] includes them.
 */
@Keep
data class PointGain(
    @SerializedName("channel_id") val channelId: Int,
    @SerializedName("total_points") val totalPoints: Int,
    @SerializedName("baseline_points") val basePoints: Int,
    @SerializedName("reason_code") val reasonCode: PointGainReason,
    @SerializedName("multipliers") val multipliers: List<PointGainMultiplier>
)
