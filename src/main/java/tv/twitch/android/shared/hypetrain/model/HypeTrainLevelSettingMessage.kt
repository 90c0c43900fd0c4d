package tv.twitch.android.shared.hypetrain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One level of a hype train as pubsub sends it: its number, the points it needs and its rewards.
 */
@Keep
data class HypeTrainLevelSettingMessage(
    @SerializedName("value") val value: Int,
    @SerializedName("goal") val goal: Int,
    @SerializedName("rewards") val rewards: List<HypeTrainRewardMessage>
)
