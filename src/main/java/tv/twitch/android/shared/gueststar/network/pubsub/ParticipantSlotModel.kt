/*
 * Describes one guest-star participant slot as Gson maps it from snake_case pubsub JSON keys, with
 * audio and video settings nested.
 */
package tv.twitch.android.shared.gueststar.network.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys: slotId reads "id", userName reads "login" and
 * primaryColourHex reads "primary_color_hex", so renaming a property keeps the mapping while
 * editing a SerializedName value changes it.
 */
@Keep
data class ParticipantSlotModel(
    @SerializedName("id")
    val slotId: String,
    @SerializedName("participant_id")
    val participantId: String,
    @SerializedName("is_live")
    val isLive: Boolean,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("login")
    val userName: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("profile_images")
    val profileImages: Map<String, String>,
    @SerializedName("primary_color_hex")
    val primaryColourHex: String,
    @SerializedName("audio")
    val audioControlState: SlotMediaSettings,
    @SerializedName("video")
    val videoControlState: SlotMediaSettings
)
