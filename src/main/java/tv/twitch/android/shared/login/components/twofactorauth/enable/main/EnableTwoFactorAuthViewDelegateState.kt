package tv.twitch.android.shared.login.components.twofactorauth.enable.main

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

/**
 * Whether the phone number entered so far can be submitted.
 */
sealed class EnableTwoFactorAuthViewDelegateState : ViewDelegateState {
    object FormIncomplete : EnableTwoFactorAuthViewDelegateState()
    object FormCompleted : EnableTwoFactorAuthViewDelegateState()
}
