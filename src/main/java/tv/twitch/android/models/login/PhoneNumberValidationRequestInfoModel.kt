package tv.twitch.android.models.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of a request asking whether a phone number can be used.
 */
@Keep
data class PhoneNumberValidationRequestInfoModel(
    @SerializedName("phone_number")
    val phoneNumber: String
)
