/*
 * Carries one bits balance update that Gson fills from snake_case JSON keys, with a nested channel
 * total.
 */
package tv.twitch.android.shared.bits.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BitsBalanceUpdate (
  @SerializedName("user_id")
  val userId: Int,

  @SerializedName("balance")
  val balance: Int,

  @SerializedName("channel_total")
  val channelTotal: ChannelTotal
)
