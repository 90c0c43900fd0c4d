/*
 * Names the two celebration animations. Gson maps each from its upper-case string.
 */
package tv.twitch.android.shared.celebrations.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The animation a celebration plays.
 */
@Keep
enum class CelebrationEffect {
    @SerializedName("FIREWORKS")
    FIREWORKS,
    @SerializedName("RAINFALL")
    RAINFALL
}
