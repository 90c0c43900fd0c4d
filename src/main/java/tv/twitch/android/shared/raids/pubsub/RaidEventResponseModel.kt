package tv.twitch.android.shared.raids.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A raid pubsub message: its type (one of RaidEventType's values) and the raid it is about.
 */
@Keep
data class RaidEventResponseModel(
    @SerializedName("type")
    val raidTypeStr: String,
    @SerializedName("raid")
    val raidEventInfo: RaidEventInfo
)
