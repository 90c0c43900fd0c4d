/*
 * Mutable form snapshot of banner error, password validity result and password match; each stays
 * null until set.
 */
package tv.twitch.android.shared.login.components.passwordreset

import tv.twitch.android.shared.login.components.InputValidator

data class PasswordResetCompletionFormState(
    var errorBannerState: ErrorBannerState? = null,
    var passwordValidityResponse: InputValidator.PasswordValidityResponse? = null,
    var passwordsMatching: Boolean? = null
)
