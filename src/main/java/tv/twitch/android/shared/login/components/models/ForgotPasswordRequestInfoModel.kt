package tv.twitch.android.shared.login.components.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of a password-reset request sent to the account's e-mail address.
 */
@Keep
data class ForgotPasswordRequestInfoModel(
    @SerializedName("username")
    val username: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("client_id")
    val clientId: String = "YOUR_CLIENT_ID"
)
