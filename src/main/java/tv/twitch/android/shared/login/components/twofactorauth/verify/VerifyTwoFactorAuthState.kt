package tv.twitch.android.shared.login.components.twofactorauth.verify

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

/**
 * Whether the code entered so far can be submitted.
 */
sealed class VerifyTwoFactorAuthState : ViewDelegateState {
    object FormIncomplete : VerifyTwoFactorAuthState()
    object FormComplete : VerifyTwoFactorAuthState()
}
