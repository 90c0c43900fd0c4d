package tv.twitch.android.shared.community.points.pub.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The chat badge shown for an outcome's predictors: a badge set and its version.
 */
@Keep
data class Badge(
    @SerializedName("set_id")
    val setId: String,
    @SerializedName("version")
    val version: String
)
