/*
 * Holds a hype train progress snapshot with its level settings, value, goal, total and remaining
 * seconds, each mapped from its SerializedName key.
 */
package tv.twitch.android.shared.hypetrain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HypeTrainProgressMessage(
    @SerializedName("level") val level: HypeTrainLevelSettingMessage,
    @SerializedName("value") val value: Int,
    @SerializedName("goal") val goal: Int,
    @SerializedName("total") val total: Int,
    @SerializedName("remaining_seconds") val remainingSeconds: Int,
)
