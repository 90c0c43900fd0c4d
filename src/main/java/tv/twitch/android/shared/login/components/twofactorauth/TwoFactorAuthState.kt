/*
 * States the two-factor view can draw: the standard form with an optional username, the Twitch
 * Guard form with an optional obscured email, or an error.
 */
package tv.twitch.android.shared.login.components.twofactorauth

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

sealed class TwoFactorAuthState : ViewDelegateState {
    data class Initialized(
        val username: String? = null,
    ) : TwoFactorAuthState()

    data class InitializedForTwitchGuard(
        val username: String?,
        val obscuredEmail: String?,
    ) : TwoFactorAuthState()

    object Error : TwoFactorAuthState()
}
