/*
 * Result of turning two-factor off; a Failure may ask for password confirmation and carry a
 * message.
 */
package tv.twitch.android.shared.login.components.pub.models

sealed class TwoFactorAuthDisableResponse {
    object Success : TwoFactorAuthDisableResponse()

    data class Failure(
        val needsPasswordConfirmation: Boolean = false,
        val message: String? = null,
    ) : TwoFactorAuthDisableResponse()
}
