package tv.twitch.android.shared.login.components.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body that sets the new password with the reset token the phone reset returned.
 */
@Keep
data class PasswordResetCompletionRequestInfoModel(
    @SerializedName("password_reset_token")
    val passwordResetToken: String,
    @SerializedName("new_password")
    val newPassword: String,
    @SerializedName("client_id")
    val clientId: String = "YOUR_CLIENT_ID"
)
