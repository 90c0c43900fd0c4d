/*
 * The three calls of the two-factor flow, each returning a Single of its own sealed response type.
 */
package tv.twitch.android.shared.login.components.pub

import io.reactivex.Single
import tv.twitch.android.shared.login.components.pub.models.TwoFactorAuthDisableResponse
import tv.twitch.android.shared.login.components.pub.models.TwoFactorAuthRegisterConfirmationResponse
import tv.twitch.android.shared.login.components.pub.models.TwoFactorAuthRegisterResponse

/**
 * Turns two-factor authentication on and off for the signed-in account.
 */
interface TwoFactorAuthApi {
    /**
     * The verify page calls this again, with the same number, to resend the code.
     */
    fun registerTwoFactorAuth(phoneNumber: String): Single<TwoFactorAuthRegisterResponse>

    /**
     * A Success reply carries the access token that the verify page logs in with.
     */
    fun registerTwoFactorAuthConfirmation(oneTimePassword: String): Single<TwoFactorAuthRegisterConfirmationResponse>

    fun disableTwoFactorAuth(): Single<TwoFactorAuthDisableResponse>
}
