/*
 * Request data with a verification code and phone number that start null and can be set later;
 * @Keep stops code shrinking from removing or renaming it.
 */
package tv.twitch.android.shared.login.components.pub.models

import androidx.annotation.Keep

@Keep
data class UpdatePhoneNumberRequestInfoModel(
    var verificationCode: String? = null,
    var phoneNumber: String? = null,
    val clientId: String = "YOUR_CLIENT_ID"
)
