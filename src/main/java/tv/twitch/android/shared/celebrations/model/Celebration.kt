/*
 * Describes one celebration as Gson reads it from JSON, with each property bound to a snake_case
 * key by SerializedName.
 */
package tv.twitch.android.shared.celebrations.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing these fields, which Gson fills by
 * reflection.
 */
@Keep
data class Celebration(
    @SerializedName("celebration_id")
    val id: String,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("event_type") val eventType: CelebrationEventType,
    @SerializedName("event_threshold") val eventThreshold: Int,
    @SerializedName("effect") val effect: CelebrationEffect,
    @SerializedName("area") val area: CelebrationArea,
    @SerializedName("intensity") val intensity: Int,
    @SerializedName("duration_milliseconds") val durationMs: Long,
)
