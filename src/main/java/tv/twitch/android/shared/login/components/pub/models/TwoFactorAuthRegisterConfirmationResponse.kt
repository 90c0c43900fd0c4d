/*
 * Result of confirming the two-factor code; a Success carries the new access token, which the
 * verify page logs in with.
 */
package tv.twitch.android.shared.login.components.pub.models

sealed class TwoFactorAuthRegisterConfirmationResponse {
    data class Success(val accessToken: String) : TwoFactorAuthRegisterConfirmationResponse()

    data class Failure(
        val needsPasswordConfirmation: Boolean = false,
        val message: String? = null,
    ) : TwoFactorAuthRegisterConfirmationResponse()
}
