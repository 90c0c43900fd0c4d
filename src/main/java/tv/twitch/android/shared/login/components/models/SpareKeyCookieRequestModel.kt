package tv.twitch.android.shared.login.components.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body that exchanges the auth token for a spare-key cookie.
 */
@Keep
data class SpareKeyCookieRequestModel(
    @SerializedName("auth_token")
    val authToken: String
)
