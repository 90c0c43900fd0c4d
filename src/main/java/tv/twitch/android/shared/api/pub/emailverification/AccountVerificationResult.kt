/*
 * Represents the outcome of checking a verification code: success, or failure with the refusal's
 * error code.
 */
package tv.twitch.android.shared.api.pub.emailverification

sealed class AccountVerificationResult {
    object Success : AccountVerificationResult()

    data class Failure(val errorCode: ValidateVerificationCodeErrorCode) : AccountVerificationResult()
}
