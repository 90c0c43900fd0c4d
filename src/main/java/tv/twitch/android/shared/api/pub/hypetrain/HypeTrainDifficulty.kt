/*
 * Lists hype train difficulty levels, which Gson reads from their serialized string names.
 */
package tv.twitch.android.shared.api.pub.hypetrain

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class HypeTrainDifficulty {
    @SerializedName("EASY")
    EASY,
    @SerializedName("MEDIUM")
    MEDIUM,
    @SerializedName("HARD")
    HARD,
    /**
     * Unlike the constant name, the serialized name contains a space.
     */
    @SerializedName("SUPER HARD")
    SUPER_HARD,
    @SerializedName("INSANE")
    INSANE,
    @SerializedName("UNKNOWN")
    UNKNOWN
}
