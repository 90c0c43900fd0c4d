/*
 * Selects which two-factor screen shows; `TwitchGuard` also carries an obscured email.
 */
package tv.twitch.android.shared.login.components.passwordconfirmation

sealed class TwoFactorAuthMode {
    data class Authy(val username: String?) : TwoFactorAuthMode()
    data class TwitchGuard(val username: String?, val obscuredEmail: String?) : TwoFactorAuthMode()
}
