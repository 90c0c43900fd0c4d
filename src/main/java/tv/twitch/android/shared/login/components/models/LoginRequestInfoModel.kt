package tv.twitch.android.shared.login.components.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Body of a login request. Mutable: a captcha answer or a reactivation flag is set on it before
 * the same request is sent again. Parcelable, so the reactivation screen gets it in its arguments.
 */
@Keep
@Parcelize
data class LoginRequestInfoModel(
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("client_id")
    val clientId: String = "YOUR_CLIENT_ID",
    @SerializedName("authy_token")
    var authyToken: String? = null,
    @SerializedName("twitchguard_code")
    var twitchGuardCode: String? = null,
    @SerializedName("undelete_user")
    var undeleteUser: Boolean = false,
    @SerializedName("arkose")
    var arkose: ArkoseModel? = null,
) : Parcelable
