/*
 * Gson-mapped model of one hype train reward: its id, reward type and group id, read from
 * snake_case JSON keys.
 */
package tv.twitch.android.shared.hypetrain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainRewardType

@Keep
data class HypeTrainRewardMessage(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: HypeTrainRewardType,
    @SerializedName("group_id") val groupId: String,
    @SerializedName("token") val token: String?,
    @SerializedName("badge_id") val badgeId: String?,
    @SerializedName("image_url") val imageUrl: String?
)
