package tv.twitch.android.models.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Answer to a login or sign-up: the OAuth token of the now logged-in user.
 */
@Keep
data class LoginResponse(
    @SerializedName("access_token")
    val accessToken: String
)
