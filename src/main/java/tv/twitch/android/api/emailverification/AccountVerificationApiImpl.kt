/*
 * Runs email verification mutations through GraphQlService. The first sendAccountVerification
 * overload sends a verify-contact request and emits a Boolean success flag. The second validates a
 * code and reports an AccountVerificationResult through the given callback.
 * requestAccountVerification asks for a new code and ignores the outcome. A private fromGql
 * converts the generated error codes to the app's enum, and maps the generated UNKNOWN__ to
 * GQL_UNKNOWN_ENUM.
 */
package tv.twitch.android.api.emailverification

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.network.graphql.GraphQlEmptyCallback
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.emailverification.AccountVerificationApi
import tv.twitch.android.shared.api.pub.emailverification.AccountVerificationResult
import tv.twitch.gql.RegenerateVerificationCodeMutation
import tv.twitch.gql.ValidateVerificationCodeMutation
import tv.twitch.gql.VerifyContactMethodMutation
import tv.twitch.gql.type.RegenerateVerificationCodeInput
import tv.twitch.gql.type.ValidateVerificationCodeErrorCode
import tv.twitch.gql.type.ValidateVerificationCodeInput
import tv.twitch.gql.type.VerificationStatus
import tv.twitch.gql.type.VerifyContactMethodInput
import tv.twitch.android.shared.api.pub.emailverification.ValidateVerificationCodeErrorCode as TTVValidateVerificationCodeErrorCode

class AccountVerificationApiImpl @Inject constructor(private val graphQlService: GraphQlService) : AccountVerificationApi {
    override fun sendAccountVerification(opaqueId: String): Single<Boolean> {
        return graphQlService.singleForMutation(VerifyContactMethodMutation(
                VerifyContactMethodInput(
                        opaqueId)), {
            // A missing payload or a null isSuccess becomes false rather than an error.
            response -> response.verifyContactMethod?.isSuccess ?: false
        })
    }

    override fun sendAccountVerification(userId: String, email: String, validationCode: String, callback: GraphQlCallback<in AccountVerificationResult>) {
        graphQlService.mutate(ValidateVerificationCodeMutation(
                ValidateVerificationCodeInput(
                        email,
                        validationCode,
                        userId)),
                callback) { response ->
            val error = response.validateVerificationCode?.error?.code
            // Failure needs both an error code and a request status other than VERIFIED. An error
            // reported with a VERIFIED status counts as Success, and so does no error code at all,
            // including a null payload.
            if (error != null && response.validateVerificationCode.request?.status != VerificationStatus.VERIFIED) {
                AccountVerificationResult.Failure(error.fromGql())
            } else {
                AccountVerificationResult.Success
            }
        }
    }

    /**
     * Nothing reaches the caller: GraphQlEmptyCallback and the empty mapper mean success or
     * failure is never reported.
     */
    override fun requestAccountVerification(userId: String, email: String) {
        graphQlService.mutate(RegenerateVerificationCodeMutation(
                RegenerateVerificationCodeInput(
                        email,
                        userId)),
                GraphQlEmptyCallback()) { }
    }

    private fun ValidateVerificationCodeErrorCode.fromGql(): TTVValidateVerificationCodeErrorCode {
        // The when has no else branch, so a newly generated error code stops compilation until it
        // is mapped here.
        return when (this) {
            ValidateVerificationCodeErrorCode.INCORRECT_CODE -> TTVValidateVerificationCodeErrorCode.INCORRECT_CODE
            ValidateVerificationCodeErrorCode.TOO_MANY_FAILED_ATTEMPTS -> TTVValidateVerificationCodeErrorCode.TOO_MANY_FAILED_ATTEMPTS
            ValidateVerificationCodeErrorCode.RATE_LIMITED -> TTVValidateVerificationCodeErrorCode.RATE_LIMITED
            ValidateVerificationCodeErrorCode.UNKNOWN -> TTVValidateVerificationCodeErrorCode.UNKNOWN
            ValidateVerificationCodeErrorCode.UNKNOWN__ -> TTVValidateVerificationCodeErrorCode.GQL_UNKNOWN_ENUM
        }
    }
}
