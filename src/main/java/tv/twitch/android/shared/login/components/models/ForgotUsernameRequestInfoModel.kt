package tv.twitch.android.shared.login.components.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of a request for the usernames linked to an e-mail address or phone number.
 */
@Keep
data class ForgotUsernameRequestInfoModel(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("client_id")
    val clientId: String = "YOUR_CLIENT_ID"
)
