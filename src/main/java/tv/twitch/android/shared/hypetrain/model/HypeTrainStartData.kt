/*
 * Gson-mapped snapshot of a hype train with its start, update, expiry and end times, end reason,
 * participation counts and conductors keyed by JSON object keys, and nested config and progress
 * messages.
 */
package tv.twitch.android.shared.hypetrain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainEndReason

/**
 * Only endedAt and endingReason are declared nullable; every other field is typed non-null.
 */
@Keep
data class HypeTrainStartData(
    @SerializedName("id") val id: String,
    @SerializedName("channel_id") val channelId: String,
    @SerializedName("updated_at") val updatedAt: Long,
    @SerializedName("started_at") val startedAt: Long,
    @SerializedName("expires_at") val expiresAt: Long,
    @SerializedName("ended_at") val endedAt: Int?,
    @SerializedName("ending_reason") val endingReason: HypeTrainEndReason?,
    @SerializedName("participations") val participations: Map<String, Int>,
    @SerializedName("conductors") val conductors: Map<String, HypeTrainConductorMessage>,
    @SerializedName("config") val config: HypeTrainConfigMessage,
    @SerializedName("progress") val progress: HypeTrainProgressMessage
)
