package tv.twitch.android.shared.login.components.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of a password-reset request by phone. Immutable: each retry sends a copy carrying the
 * captcha answer, the server's captcha proof or the verification code it now needs.
 */
@Keep
data class PasswordResetPhoneRequestInfoModel(
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("arkose")
    val arkoseModel: ArkoseModel? = null,
    @SerializedName("captcha")
    val captchaProof: CaptchaProofModel? = null,
    @SerializedName("sms_verification_code")
    val verificationCode: String? = null,
    @SerializedName("client_id")
    val clientId: String = "YOUR_CLIENT_ID"
)
