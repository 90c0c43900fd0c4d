package tv.twitch.android.shared.login.components.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The token the captcha challenge page returns once it is solved. Parcelable, as it travels
 * inside a login request.
 */
@Keep
@Parcelize
data class ArkoseModel(
    @SerializedName("token")
    val token: String
) : Parcelable
