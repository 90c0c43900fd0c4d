/*
 * Lists the ways a viewer can add to a hype train, mapped by Gson from serialized names.
 */
package tv.twitch.android.shared.api.pub.hypetrain

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class HypeTrainParticipationAction {
    @SerializedName("CHEER")
    CHEER,
    /**
     * The serialized name EXTENSION differs from the constant name.
     */
    @SerializedName("EXTENSION")
    BITS_ON_EXTENSION,
    /**
     * The serialized name POLL is singular, while the constant is plural.
     */
    @SerializedName("POLL")
    POLLS,
    @SerializedName("TIER_1_SUB")
    TIER_1_SUB,
    @SerializedName("TIER_2_SUB")
    TIER_2_SUB,
    @SerializedName("TIER_3_SUB")
    TIER_3_SUB,
    @SerializedName("TIER_1_GIFTED_SUB")
    TIER_1_GIFTED_SUB,
    @SerializedName("TIER_2_GIFTED_SUB")
    TIER_2_GIFTED_SUB,
    @SerializedName("TIER_3_GIFTED_SUB")
    TIER_3_GIFTED_SUB,
    @SerializedName("UNKNOWN")
    UNKNOWN
}
