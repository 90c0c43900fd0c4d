/*
 * Maps each phone number mutation's error code onto the login part's error types, with one method
 * for each call that GqlAccountApiImpl makes. Each method returns Success as soon as the payload's
 * error is absent, so a missing payload also counts as success. Re-authentication is mapped in all
 * four methods, and throttling in all but removal.
 */
package tv.twitch.android.shared.api.two.account

import javax.inject.Inject
import tv.twitch.android.shared.login.components.pub.models.RemovePhoneNumberError
import tv.twitch.android.shared.login.components.pub.models.RemovePhoneNumberResponse
import tv.twitch.android.shared.login.components.pub.models.ResendPhoneNumberVerificationCodeError
import tv.twitch.android.shared.login.components.pub.models.ResendPhoneNumberVerificationCodeResponse
import tv.twitch.android.shared.login.components.pub.models.UpdateOrAddPhoneNumberError
import tv.twitch.android.shared.login.components.pub.models.UpdateOrAddPhoneNumberResponse
import tv.twitch.android.shared.login.components.pub.models.VerifyPhoneNumberError
import tv.twitch.android.shared.login.components.pub.models.VerifyPhoneNumberResponse
import tv.twitch.gql.DeletePhoneNumberMutation
import tv.twitch.gql.UpdatePhoneNumberConfirmationMutation
import tv.twitch.gql.UpdatePhoneNumberMutation
import tv.twitch.gql.type.UpdatePhoneNumberConfirmationErrorCode
import tv.twitch.gql.type.UpdatePhoneNumberErrorCode
import tv.twitch.gql.type.UpdateUserErrorCode

/**
 * Turns the phone number mutations' payloads into the login part's responses. A payload without
 * an error is a success; the server's message, where the operation returns one, becomes the
 * error text of an unknown error.
 */
class PhoneNumberVerificationParser @Inject constructor() {

    fun parseRemovePhoneNumberResponse(data: DeletePhoneNumberMutation.Data): RemovePhoneNumberResponse {
        // Removal reads the general user update's payload, because the phone number is deleted
        // through UpdateUser.
        val error = data.updateUser?.error ?: return RemovePhoneNumberResponse.Success
        return RemovePhoneNumberResponse.Error(
            when (error.code) {
                // Every other code, including ones this build does not know, becomes Unknown with
                // no text.
                UpdateUserErrorCode.REAUTH_NEEDED -> RemovePhoneNumberError.ReAuthNeeded
                // The operation returns only a code, so the caller shows its own message.
                else -> RemovePhoneNumberError.Unknown(null)
            }
        )
    }

    fun parseUpdateOrAddPhoneNumberResponse(data: UpdatePhoneNumberMutation.Data): UpdateOrAddPhoneNumberResponse {
        val error = data.updatePhoneNumber?.error ?: return UpdateOrAddPhoneNumberResponse.Success
        return UpdateOrAddPhoneNumberResponse.Error(
            when (error.code) {
                UpdatePhoneNumberErrorCode.REAUTH_NEEDED -> UpdateOrAddPhoneNumberError.ReAuthNeeded
                // Throttled and limit-reached both become RequestThrottled and the server's
                // message is dropped; for example, LIMIT_REACHED with a message gives
                // RequestThrottled with no text.
                UpdatePhoneNumberErrorCode.REQUEST_THROTTLED,
                UpdatePhoneNumberErrorCode.LIMIT_REACHED -> UpdateOrAddPhoneNumberError.RequestThrottled
                // A number disabled for reuse becomes PhoneNumberInUse only in this method.
                UpdatePhoneNumberErrorCode.PHONE_NUMBER_DISABLED_FOR_REUSE -> UpdateOrAddPhoneNumberError.PhoneNumberInUse
                else -> UpdateOrAddPhoneNumberError.Unknown(error.message)
            }
        )
    }

    /**
     * Verification reads the confirmation mutation's own payload and error codes, not the
     * update's.
     */
    fun parseVerifyPhoneNumberResponse(data: UpdatePhoneNumberConfirmationMutation.Data): VerifyPhoneNumberResponse {
        val error = data.updatePhoneNumberConfirmation?.error ?: return VerifyPhoneNumberResponse.Success
        return VerifyPhoneNumberResponse.Error(
            when (error.code) {
                UpdatePhoneNumberConfirmationErrorCode.REAUTH_NEEDED -> VerifyPhoneNumberError.ReAuthNeeded
                UpdatePhoneNumberConfirmationErrorCode.REQUEST_THROTTLED,
                UpdatePhoneNumberConfirmationErrorCode.LIMIT_REACHED -> VerifyPhoneNumberError.RequestThrottled
                // A wrong and a missing one-time password are both reported as an invalid
                // verification code.
                UpdatePhoneNumberConfirmationErrorCode.INVALID_OTP,
                UpdatePhoneNumberConfirmationErrorCode.MISSING_OTP -> VerifyPhoneNumberError.InvalidVerificationCode
                else -> VerifyPhoneNumberError.Unknown(error.message)
            }
        )
    }

    /**
     * A new code is sent by asking for the same number again, so this reads the update payload.
     */
    fun parseResendPhoneNumberVerificationCodeResponse(
        data: UpdatePhoneNumberMutation.Data
    ): ResendPhoneNumberVerificationCodeResponse {
        // Reads the same payload type as parseUpdateOrAddPhoneNumberResponse but maps fewer codes,
        // so PHONE_NUMBER_DISABLED_FOR_REUSE ends up as Unknown carrying the server message.
        val error = data.updatePhoneNumber?.error ?: return ResendPhoneNumberVerificationCodeResponse.Success
        return ResendPhoneNumberVerificationCodeResponse.Error(
            when (error.code) {
                UpdatePhoneNumberErrorCode.REAUTH_NEEDED -> ResendPhoneNumberVerificationCodeError.ReAuthNeeded
                UpdatePhoneNumberErrorCode.REQUEST_THROTTLED,
                UpdatePhoneNumberErrorCode.LIMIT_REACHED -> ResendPhoneNumberVerificationCodeError.RequestThrottled
                else -> ResendPhoneNumberVerificationCodeError.Unknown(error.message)
            }
        )
    }
}
