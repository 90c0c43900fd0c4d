/*
 * Holds one custom reward as Gson reads it, binding each property to a snake_case JSON key; the
 * image may be null while the default image may not.
 */
package tv.twitch.android.models.communitypoints

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the class and its fields, which Gson needs
 * to find them by reflection.
 */
@Keep
data class CustomReward(
    @SerializedName("id") val id: String,
    @SerializedName("channel_id") val channelId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("prompt") val prompt: String,
    @SerializedName("cost") val cost: Int,
    @SerializedName("image") val image: CommunityPointsImage?,
    @SerializedName("default_image") val defaultImage: CommunityPointsImage,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("is_user_input_required") val isUserInputRequired: Boolean,
    @SerializedName("is_sub_only") val isSubOnly: Boolean,
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("is_paused") val isPaused: Boolean,
    @SerializedName("is_in_stock") val isInStock: Boolean,
    @SerializedName("max_per_stream") val maxPerStream: MaxPerStreamSetting,
    @SerializedName("cooldown_expires_at") val cooldownExpiration: String
) {
    /**
     * Returns the reward's own 2x image URL when an image is set, otherwise the default image's 2x
     * URL.
     */
    fun get2xImageUrl() = image?.url2x ?: defaultImage.url2x
}
