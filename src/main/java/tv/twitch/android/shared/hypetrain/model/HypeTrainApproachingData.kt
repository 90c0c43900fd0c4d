/*
 * Gson-bound payload for an approaching hype train, with each property mapped to its JSON key.
 * @Keep stops shrinking tools from renaming or removing the class.
 */
package tv.twitch.android.shared.hypetrain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively, so its non-null types are not enforced on parse.
 */
@Keep
data class HypeTrainApproachingData(
    @SerializedName("approaching_hype_train_id") val approachingId: String,
    @SerializedName("channel_id") val channelId: String,
    @SerializedName("goal") val goal: Int,
    @SerializedName("events_remaining_durations") val eventsToRemainingSecs: Map<String, Int>,
    @SerializedName("level_one_rewards") val levelOneRewards: List<HypeTrainRewardMessage>,
    @SerializedName("creator_color") val creatorColor: String,
    @SerializedName("participants") val participantUserIds: List<String>
)
