package tv.twitch.android.models.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Answer to a password change: a new OAuth token replaces the old one.
 */
@Keep
data class ChangePasswordResponse(
    @SerializedName("access_token")
    val accessToken: String?
)
