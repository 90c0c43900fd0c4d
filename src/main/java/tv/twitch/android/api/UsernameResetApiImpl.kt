/*
 * Sends a username-reset GraphQL mutation built from a new username and a reset token, and turns
 * the returned data into either success or a failure that carries an app-side error code.
 * changeUserName builds the mutation and gives it to the GraphQL service with
 * translateUsernameResetResponse as the mapper. That mapper in turn calls
 * resetUsernameErrorCodeFromGql to convert the schema enum into the app's own enum.
 */
package tv.twitch.android.api

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.login.components.pub.UsernameResetApi
import tv.twitch.android.shared.login.components.pub.models.ResetUsernameErrorCode
import tv.twitch.android.shared.login.components.pub.models.UsernameResetChangeResponse
import tv.twitch.android.util.ThrowableUtil
import tv.twitch.gql.UsernameResetMutation
import tv.twitch.gql.type.ResetUsernameErrorCode as GqlResetUsernameErrorCode

class UsernameResetApiImpl @Inject constructor(private val graphQlService: GraphQlService) :
    UsernameResetApi {
    override fun changeUserName(
        username: String,
        resetToken: String,
    ): Single<UsernameResetChangeResponse> {
        val query = UsernameResetMutation(
            username = username,
            resetToken = resetToken
        )

        return graphQlService.singleForMutation(query, { data ->
            translateUsernameResetResponse(data)
        })
    }

    /**
     * The order of the cases matters: a missing payload is checked before its error, and only a
     * payload with no error counts as success. For example, resetUsername present with error null
     * gives Succeed.
     */
    private fun translateUsernameResetResponse(data: UsernameResetMutation.Data): UsernameResetChangeResponse {
        val response = data.resetUsername
        val error = response?.error
        return when {
            response == null -> {
                // If this call returns instead of throwing, the branch still yields a Failed
                // result with UNKNOWN_ERROR.
                ThrowableUtil.throwInDebug(
                    IllegalStateException("GraphQL bad response"),
                    "UsernameResetMutation doesn't have response"
                )
                UsernameResetChangeResponse.Failed(ResetUsernameErrorCode.UNKNOWN_ERROR)
            }
            error != null -> {
                UsernameResetChangeResponse.Failed(
                    resetUsernameErrorCodeFromGql(
                        error.code
                    )
                )
            }
            else -> {
                UsernameResetChangeResponse.Succeed
            }
        }
    }

    /**
     * The when has no else branch, so adding a value to the schema enum stops this code from
     * compiling until the new value is mapped here.
     */
    private fun resetUsernameErrorCodeFromGql(code: GqlResetUsernameErrorCode): ResetUsernameErrorCode {
        return when (code) {
            GqlResetUsernameErrorCode.TOKEN_INVALID -> ResetUsernameErrorCode.TOKEN_INVALID
            GqlResetUsernameErrorCode.REQUESTS_THROTTLED -> ResetUsernameErrorCode.REQUESTS_THROTTLED
            GqlResetUsernameErrorCode.LOGIN_UNAVAILABLE -> ResetUsernameErrorCode.LOGIN_UNAVAILABLE
            GqlResetUsernameErrorCode.LOGIN_TOO_SHORT -> ResetUsernameErrorCode.LOGIN_TOO_SHORT
            GqlResetUsernameErrorCode.LOGIN_TOO_LONG -> ResetUsernameErrorCode.LOGIN_TOO_LONG
            GqlResetUsernameErrorCode.LOGIN_CONTAINS_INVALID_CHARACTERS -> ResetUsernameErrorCode.LOGIN_CONTAINS_INVALID_CHARACTERS
            GqlResetUsernameErrorCode.UNKNOWN_ERROR -> ResetUsernameErrorCode.UNKNOWN_ERROR
            // UNKNOWN__ is Apollo's catch-all for values the client schema doesn't know. It maps
            // to UNKNOWN, which stays separate from the server's own UNKNOWN_ERROR.
            GqlResetUsernameErrorCode.UNKNOWN__ -> ResetUsernameErrorCode.UNKNOWN
        }
    }
}
