/*
 * Result of resending the phone code: Success, or Error with why it failed.
 */
package tv.twitch.android.shared.login.components.pub.models

sealed class ResendPhoneNumberVerificationCodeResponse {
    object Success : ResendPhoneNumberVerificationCodeResponse()
    data class Error(val error: ResendPhoneNumberVerificationCodeError) : ResendPhoneNumberVerificationCodeResponse()
}
