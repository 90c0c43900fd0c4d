package tv.twitch.android.shared.community.points.pub.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Who started a prediction event; both fields are null when the creator is not a user.
 */
@Keep
data class PredictionCreator(
    @SerializedName("user_display_name")
    val displayName: String?,
    @SerializedName("user_id")
    val userId: String?
)
