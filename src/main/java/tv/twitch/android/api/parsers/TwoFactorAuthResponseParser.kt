/*
 * Translates the results of the three two-factor GraphQL mutations into success or failure
 * responses. Each method treats a missing mutation payload as a failure and passes an exception to
 * throwInDebug first. Otherwise, a reported error becomes a Failure carrying the server message
 * and a flag that says whether re-authentication is needed.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject

import tv.twitch.android.shared.login.components.pub.models.TwoFactorAuthDisableResponse
import tv.twitch.android.shared.login.components.pub.models.TwoFactorAuthRegisterConfirmationResponse
import tv.twitch.android.shared.login.components.pub.models.TwoFactorAuthRegisterResponse
import tv.twitch.android.util.ThrowableUtil
import tv.twitch.gql.DisableTwoFactorAuthMutation
import tv.twitch.gql.RegisterTwoFactorConfirmationMutation
import tv.twitch.gql.RegisterTwoFactorMutation
import tv.twitch.gql.type.DisableTwoFactorErrorCode
import tv.twitch.gql.type.RegisterTwoFactorConfirmationErrorCode
import tv.twitch.gql.type.RegisterTwoFactorErrorCode

class TwoFactorAuthResponseParser @Inject constructor() {
    fun translateRegisterTwoFactorAuthResponse(data: RegisterTwoFactorMutation.Data): TwoFactorAuthRegisterResponse {
        val registerTwoFactor = data.registerTwoFactor
        if (registerTwoFactor == null) {
            // The default Failure below is returned whenever throwInDebug returns normally instead
            // of throwing.
            ThrowableUtil.throwInDebug(
                IllegalStateException("GraphQL bad response"),
                "RegisterTwoFactorMutation doesn't have response"
            )
            return TwoFactorAuthRegisterResponse.Failure()
        }

        val error = registerTwoFactor.error
        // A null error means success. An error with code REAUTH_NEEDED gives a Failure with the
        // flag true and the message; any other code gives the flag false.
        return error?.let {
            TwoFactorAuthRegisterResponse.Failure(
                it.code == RegisterTwoFactorErrorCode.REAUTH_NEEDED,
                it.message
            )
        } ?: TwoFactorAuthRegisterResponse.Success
    }

    fun translateRegisterTwoFactorAuthConfirmationResponse(
        data: RegisterTwoFactorConfirmationMutation.Data
    ): TwoFactorAuthRegisterConfirmationResponse {
        val registerTwoFactorConfirmation = data.registerTwoFactorConfirmation
        if (registerTwoFactorConfirmation == null) {
            ThrowableUtil.throwInDebug(
                IllegalStateException("GraphQL bad response"),
                "RegisterTwoFactorConfirmationMutation doesn't have response"
            )
            return TwoFactorAuthRegisterConfirmationResponse.Failure()
        }

        val accessToken = registerTwoFactorConfirmation.accessToken
        // An access token wins even if an error is also present. With neither a token nor an
        // error, the result is a default Failure, so a payload that is present but empty never
        // counts as success.
        return accessToken?.let {
            TwoFactorAuthRegisterConfirmationResponse.Success(it)
        } ?: registerTwoFactorConfirmation.error?.let {
            TwoFactorAuthRegisterConfirmationResponse.Failure(
                it.code == RegisterTwoFactorConfirmationErrorCode.REAUTH_NEEDED,
                it.message
            )
        } ?: TwoFactorAuthRegisterConfirmationResponse.Failure()
    }

    fun translateDisableTwoFactorAuthResponse(
        data: DisableTwoFactorAuthMutation.Data
    ): TwoFactorAuthDisableResponse {
        val disableTwoFactor = data.disableTwoFactor
        if (disableTwoFactor == null) {
            ThrowableUtil.throwInDebug(
                IllegalStateException("GraphQL bad response"),
                "DisableTwoFactorAuthMutation doesn't have response"
            )
            return TwoFactorAuthDisableResponse.Failure()
        }

        val error = disableTwoFactor.error
        // The error rule matches registration: a null error means the disable succeeded, and
        // REAUTH_NEEDED alone sets the re-authentication flag.
        return error?.let {
            TwoFactorAuthDisableResponse.Failure(
                it.code == DisableTwoFactorErrorCode.REAUTH_NEEDED,
                it.message
            )
        } ?: TwoFactorAuthDisableResponse.Success
    }
}
