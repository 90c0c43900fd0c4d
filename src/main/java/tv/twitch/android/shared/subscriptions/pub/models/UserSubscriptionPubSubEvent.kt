package tv.twitch.android.shared.subscriptions.pub.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A subscribe event of the logged-in user: the channel subscribed to.
 */
@Keep
data class UserSubscriptionPubSubEvent(
    @SerializedName("channel_id") val channelId: String
)
