/*
 * Gson model of a slot's media flags, read from snake_case JSON keys; @Keep keeps shrinking from
 * breaking reflection.
 */
package tv.twitch.android.shared.gueststar.network.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SlotMediaSettings(
    @SerializedName("is_host_enabled") val isHostEnabled: Boolean,
    @SerializedName("is_guest_enabled") val isGuestEnabled: Boolean,
    @SerializedName("is_available") val isAvailable: Boolean
)
