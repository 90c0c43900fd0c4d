package tv.twitch.android.models.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Answer to a confirmed password reset by phone: whose account it is, and the token that
 * completes the reset.
 */
@Keep
data class PasswordResetPhoneResponse(
    @SerializedName("username")
    val username: String,
    @SerializedName("profile_image_url")
    val profileImageUrl: String,
    @SerializedName("reset_token")
    val resetToken: String
)
