package tv.twitch.android.shared.chat.pinnedchatmessage.giftsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A channel-sub-gifts pubsub message: a user gave count subscriptions to the channel's community.
 */
@Keep
data class CommunityGiftPubSubEvent(
    @SerializedName("type")
    val type: String?,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("count")
    val count: Int
)
