package tv.twitch.android.shared.chat.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents the data inside the pubsub message
 */
@Keep
data class UserModerationContainer(
    @SerializedName("action")
    val action: String,
    @SerializedName("target_id")
    val userId: Int,
    @SerializedName("channel_id")
    val channelId: Int
)
