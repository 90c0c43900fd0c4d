package tv.twitch.android.models.chat

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The chat modes in force in a channel, as sent on the chat pubsub topic.
 */
@Keep
data class ChatRestriction(
    @SerializedName("channel_id")
    val channelId: Int,
    @SerializedName("modes")
    val modes: RestrictionModes
)
