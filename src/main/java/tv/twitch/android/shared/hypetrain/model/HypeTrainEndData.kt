package tv.twitch.android.shared.hypetrain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainEndReason

/**
 * A hype train's end: when it ended (epoch milliseconds) and why.
 */
@Keep
data class HypeTrainEndData(
    @SerializedName("ended_at") val endTime: Long,
    @SerializedName("ending_reason") val endTrigger: HypeTrainEndReason?
) {
    val endingReason: HypeTrainEndReason?
        get() = endTrigger
}
