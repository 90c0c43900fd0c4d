/*
 * Maps the change username mutation result to a Success carrying the parsed current user, or a
 * Failure carrying an app-level error code. A server error code always wins over any user data in
 * the same response; the user fragment is read only when no code is present.
 */
package tv.twitch.android.shared.api.two.account

import javax.inject.Inject

import tv.twitch.android.core.apollo.schema.CoreUserModelParser
import tv.twitch.android.shared.api.pub.settings.ChangeUsernameResponse
import tv.twitch.gql.ChangeUsernameMutation
import tv.twitch.gql.type.ChangeUsernameErrorCode

class ChangeUsernameResponseParser @Inject constructor(
    private val userModelParser: CoreUserModelParser
) {

    fun parseChangeUsernameResponse(responseData: ChangeUsernameMutation.Data?): ChangeUsernameResponse {
        val errorCode = responseData?.changeUsername?.error?.code
        // The when is an expression over the generated enum, so it must stay exhaustive; a new
        // schema value needs a branch here.
        errorCode?.let {
            val parsedCode = when (it) {
                ChangeUsernameErrorCode.REAUTH_NEEDED -> ChangeUsernameResponse.ChangeUsernameErrorCode.ReauthNeeded
                ChangeUsernameErrorCode.LOGIN_CHANGE_COOLDOWN -> ChangeUsernameResponse.ChangeUsernameErrorCode.LoginChangeCooldown
                ChangeUsernameErrorCode.LOGIN_UNAVAILABLE -> ChangeUsernameResponse.ChangeUsernameErrorCode.LoginUnavailable
                ChangeUsernameErrorCode.LOGIN_TOO_SHORT -> ChangeUsernameResponse.ChangeUsernameErrorCode.LoginTooShort
                ChangeUsernameErrorCode.LOGIN_TOO_LONG -> ChangeUsernameResponse.ChangeUsernameErrorCode.LoginTooLong
                ChangeUsernameErrorCode.LOGIN_CONTAINS_INVALID_CHARACTERS -> ChangeUsernameResponse.ChangeUsernameErrorCode.LoginContainsInvalidCharacters
                ChangeUsernameErrorCode.LOGIN_CHANGE_EMAIL_VERIFIED -> ChangeUsernameResponse.ChangeUsernameErrorCode.LoginChangeEmailVerified
                // Throttling and unknown codes share one Unknown case but keep the server's raw
                // value, e.g. REQUESTS_THROTTLED yields Unknown with that constant's rawValue.
                ChangeUsernameErrorCode.REQUESTS_THROTTLED,
                ChangeUsernameErrorCode.UNKNOWN_ERROR,
                ChangeUsernameErrorCode.UNKNOWN__ -> ChangeUsernameResponse.ChangeUsernameErrorCode.Unknown(it.rawValue)
            }
            return ChangeUsernameResponse.Failure(parsedCode)
        }

        // Null data, a missing user or a missing fragment yields Unknown(null), so a null raw
        // value marks that no server code was given.
        return responseData?.changeUsername?.user?.currentUserModelFragment?.let {
            ChangeUsernameResponse.Success(userModelParser.fromCurrentUserModelFragment(it))
        } ?: ChangeUsernameResponse.Failure(ChangeUsernameResponse.ChangeUsernameErrorCode.Unknown(null))
    }
}
