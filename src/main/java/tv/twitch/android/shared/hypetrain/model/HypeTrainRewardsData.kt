/*
 * Holds the rewards for one completed hype train level in one channel, parsed by Gson from
 * snake_case JSON keys.
 */
package tv.twitch.android.shared.hypetrain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HypeTrainRewardsData(
    @SerializedName("rewards") val rewards: List<HypeTrainRewardMessage>,
    @SerializedName("completed_level") val completedLevel: Int,
    @SerializedName("channel_id") val channelId: String
)
