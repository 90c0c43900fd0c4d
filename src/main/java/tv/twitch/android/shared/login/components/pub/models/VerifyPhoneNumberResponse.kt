/*
 * Outcome of verifying a phone number: Success, or Error wrapping its VerifyPhoneNumberError
 * reason.
 */
package tv.twitch.android.shared.login.components.pub.models

sealed class VerifyPhoneNumberResponse {
    object Success : VerifyPhoneNumberResponse()
    data class Error(val error: VerifyPhoneNumberError) : VerifyPhoneNumberResponse()
}
