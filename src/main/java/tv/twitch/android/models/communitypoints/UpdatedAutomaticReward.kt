package tv.twitch.android.models.communitypoints

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * An automatic reward as the automatic-reward-updated pubsub message sends it. [rewardType] is the
 * raw type string; [cost] is absent when the channel keeps the default.
 */
@Keep
data class UpdatedAutomaticReward(
    @SerializedName("reward_type") val rewardType: String,
    @SerializedName("cost") val cost: Int?,
    @SerializedName("default_cost") val defaultCost: Int,
    @SerializedName("min_cost") val minCost: Int,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("default_background_color") val defaultBackgroundColor: String,
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("image") val image: CommunityPointsImage?,
    @SerializedName("default_image") val defaultImage: CommunityPointsImage
)
