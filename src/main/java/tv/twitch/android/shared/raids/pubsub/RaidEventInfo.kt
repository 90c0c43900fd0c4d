/*
 * Holds the payload of one raid pubsub message, which Gson fills from the snake_case JSON keys
 * named in each annotation; every RaidEvent except Invalid carries one.
 */
package tv.twitch.android.shared.raids.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept from code shrinking so Gson can still reach these fields by reflection.
 */
@Keep
data class RaidEventInfo(
    @SerializedName("id")
    val raidId: String,
    @SerializedName("creator_id")
    val creatorUserId: Int,
    @SerializedName("source_id")
    val sourceChannelId: Int,
    @SerializedName("target_id")
    val targetChannelId: Int,
    @SerializedName("target_login")
    val targetUserLogin: String,
    @SerializedName("target_display_name")
    val targetUserDisplayName: String,
    @SerializedName("target_profile_image")
    val targetUserProfileImageUrl: String,
    @SerializedName("transition_jitter_seconds")
    val transitionJitterSeconds: Int,
    @SerializedName("force_raid_now_seconds")
    val forceRaidNowSeconds: Int,
    @SerializedName("viewer_count")
    val numUsersInRaid: Int
)
