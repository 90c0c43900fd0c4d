/*
 * Why resending a phone verification code failed, one subtype per case.
 */
package tv.twitch.android.shared.login.components.pub.models

sealed class ResendPhoneNumberVerificationCodeError {
    object ReAuthNeeded : ResendPhoneNumberVerificationCodeError()
    object RequestThrottled : ResendPhoneNumberVerificationCodeError()

    /**
     * Any other failure; its text may be null.
     */
    data class Unknown(val errorText: String?) : ResendPhoneNumberVerificationCodeError()
}
