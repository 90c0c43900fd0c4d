/*
 * Holds one channel's bits total as nested in a balance update payload.
 */
package tv.twitch.android.shared.bits.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChannelTotal (
  @SerializedName("channel_id")
  val channelId: String,

  @SerializedName("total")
  val total: Int
)
