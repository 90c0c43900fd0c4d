/*
 * Holds the vod payload of a watch party update. Each JSON key maps to a property through
 * @SerializedName, and viewable is kept as a String.
 */
package tv.twitch.android.shared.stream.pubsub.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WatchPartyVodUpdate(
    @SerializedName("increment_url") val incrementUrl: String,
    @SerializedName("vod_id") val vodId: String,
    @SerializedName("title") val title: String,
    @SerializedName("wp_id") val watchPartyId: String,
    @SerializedName("broadcast_type") val broadcastType: String,
    @SerializedName("viewable") val viewable: String
)
