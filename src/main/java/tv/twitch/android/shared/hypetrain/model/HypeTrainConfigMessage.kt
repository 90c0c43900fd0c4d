package tv.twitch.android.shared.hypetrain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainDifficulty

/**
 * A channel's hype train settings as pubsub sends them. Thresholds and conversion rates are keyed
 * "SOURCE.ACTION"; conductor rewards by source, then by conductor type.
 */
@Keep
data class HypeTrainConfigMessage(
    @SerializedName("channel_id") val channelId: String,
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("difficulty") val difficulty: HypeTrainDifficulty,
    @SerializedName("difficulty_settings") val difficultySettings: Map<HypeTrainDifficulty, List<HypeTrainLevelSettingMessage>>,
    @SerializedName("conductor_rewards") val conductorRewards: Map<String, Map<String, List<HypeTrainRewardMessage>>>,
    @SerializedName("notification_thresholds") val notificationThresholds: Map<String, Int>,
    @SerializedName("participation_conversion_rates") val participationConversionRates: Map<String, Int>,
    @SerializedName("callout_emote_id") val calloutEmoteId: String?
)
