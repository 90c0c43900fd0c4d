package tv.twitch.android.models.communitypoints

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A redemption of a custom reward, as the reward-redeemed pubsub message sends it.
 */
@Keep
data class Redemption(
    @SerializedName("id") val id: String,
    @SerializedName("reward") val reward: CustomReward,
    @SerializedName("user_input") val userInput: String?
)
