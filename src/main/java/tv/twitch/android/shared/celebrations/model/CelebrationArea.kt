/*
 * Lists the screen regions a celebration may cover. Gson reads each from the matching
 * SerializedName string.
 */
package tv.twitch.android.shared.celebrations.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Where on screen a celebration plays.
 */
@Keep
enum class CelebrationArea {
    @SerializedName("EVERYWHERE")
    EVERYWHERE,
    @SerializedName("VIDEO_ONLY")
    VIDEO_ONLY,
    @SerializedName("VIDEO_AND_CHAT")
    VIDEO_AND_CHAT
}
