/*
 * Closed set of reasons a phone number verification can fail, so a when over them can be
 * exhaustive; Unknown holds nullable error text.
 */
package tv.twitch.android.shared.login.components.pub.models

sealed class VerifyPhoneNumberError {
    object ReAuthNeeded : VerifyPhoneNumberError()
    object RequestThrottled : VerifyPhoneNumberError()
    object InvalidVerificationCode : VerifyPhoneNumberError()
    data class Unknown(val errorText: String?) : VerifyPhoneNumberError()
}
