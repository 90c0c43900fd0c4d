/*
 * The disable success page's one state, which carries no data to render.
 */
package tv.twitch.android.shared.login.components.twofactorauth.disable.success

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

sealed class DisableTwoFactorAuthSuccessState : ViewDelegateState {
    object Initialized : DisableTwoFactorAuthSuccessState()
}
