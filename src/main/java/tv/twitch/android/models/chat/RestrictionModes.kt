/*
 * Holds a chat room's restriction settings, mapped by Gson from snake_case JSON keys. The two
 * duration fields are nullable, while the three mode flags are plain booleans.
 */
package tv.twitch.android.models.chat

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RestrictionModes(
    @SerializedName("followers_only_duration_minutes")
    val followersOnlyDurationMinutes: Int?,
    @SerializedName("verified_only_mode_enabled")
    val isVerifiedOnlyModeEnabled: Boolean,
    @SerializedName("subscribers_only_mode_enabled")
    val isSubscriberOnlyModeEnabled: Boolean,
    @SerializedName("emote_only_mode_enabled")
    val isEmoteOnlyModeEnabled: Boolean,
    @SerializedName("slow_mode_duration_seconds")
    val slowModeDurationSeconds: Int?
)
