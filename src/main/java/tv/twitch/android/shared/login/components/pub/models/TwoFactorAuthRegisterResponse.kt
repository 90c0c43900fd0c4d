/*
 * Result of registering a phone for two-factor; the Failure fields default to no confirmation and
 * no message.
 */
package tv.twitch.android.shared.login.components.pub.models

sealed class TwoFactorAuthRegisterResponse {
    object Success : TwoFactorAuthRegisterResponse()

    data class Failure(
        val needsPasswordConfirmation: Boolean = false,
        val message: String? = null,
    ) : TwoFactorAuthRegisterResponse()
}
