/*
 * The enable success page's one state, which carries no data to render.
 */
package tv.twitch.android.shared.login.components.twofactorauth.enable.success

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

sealed class EnableTwoFactorAuthSuccessState : ViewDelegateState {
    object Initialized : EnableTwoFactorAuthSuccessState()
}
