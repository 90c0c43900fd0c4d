/*
 * Sends the two-factor-auth mutations for the current account: register a phone number, confirm
 * with a one-time password, and disable. Each method builds its mutation with the account
 * manager's user ID as a string and runs it through singleForMutation. The result is translated by
 * the matching parser method. The class keeps no state linking registration to confirmation.
 */
package tv.twitch.android.api

import io.reactivex.Single

import javax.inject.Inject

import tv.twitch.android.api.parsers.TwoFactorAuthResponseParser
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.login.components.pub.TwoFactorAuthApi
import tv.twitch.android.shared.login.components.pub.models.TwoFactorAuthDisableResponse
import tv.twitch.android.shared.login.components.pub.models.TwoFactorAuthRegisterConfirmationResponse
import tv.twitch.android.shared.login.components.pub.models.TwoFactorAuthRegisterResponse
import tv.twitch.gql.DisableTwoFactorAuthMutation
import tv.twitch.gql.RegisterTwoFactorConfirmationMutation
import tv.twitch.gql.RegisterTwoFactorMutation

class GqlTwoFactorAuthApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val accountManager: TwitchAccountManager,
    private val parser: TwoFactorAuthResponseParser
) : TwoFactorAuthApi {

    override fun registerTwoFactorAuth(
        phoneNumber: String
    ): Single<TwoFactorAuthRegisterResponse> {
        // The user ID is read when the mutation is built, so the request targets whichever account
        // is current at call time.
        return graphQlService.singleForMutation(
            RegisterTwoFactorMutation(
                phoneNumber,
                accountManager.userId.toString()
            ),
            parser::translateRegisterTwoFactorAuthResponse
        )
    }

    override fun registerTwoFactorAuthConfirmation(
        oneTimePassword: String
    ): Single<TwoFactorAuthRegisterConfirmationResponse> {
        // Only the password and user ID are sent. Nothing from the earlier registration call is
        // stored or passed here.
        return graphQlService.singleForMutation(
            RegisterTwoFactorConfirmationMutation(
                oneTimePassword,
                accountManager.userId.toString()
            ),
            parser::translateRegisterTwoFactorAuthConfirmationResponse
        )
    }

    override fun disableTwoFactorAuth(): Single<TwoFactorAuthDisableResponse> {
        // Disabling takes only the user ID; no password or confirmation code goes into this
        // mutation.
        return graphQlService.singleForMutation(
            DisableTwoFactorAuthMutation(accountManager.userId.toString()),
            parser::translateDisableTwoFactorAuthResponse
        )
    }
}
