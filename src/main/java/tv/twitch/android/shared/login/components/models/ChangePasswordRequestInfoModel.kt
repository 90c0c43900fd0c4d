package tv.twitch.android.shared.login.components.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of a password change for the signed-in account, authorised by its token.
 */
@Keep
data class ChangePasswordRequestInfoModel(
    @SerializedName("current_password")
    val currentPassword: String,
    @SerializedName("new_password")
    val newPassword: String,
    @SerializedName("auth_token")
    val authToken: String,
    @SerializedName("client_id")
    val clientId: String = "YOUR_CLIENT_ID"
)
