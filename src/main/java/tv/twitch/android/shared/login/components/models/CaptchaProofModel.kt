package tv.twitch.android.shared.login.components.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The captcha proof the server sent with a failed request, sent back with the retry.
 */
@Keep
data class CaptchaProofModel(
    @SerializedName("proof")
    val proof: String
)
