/*
 * The enable success page's two click events, for its done button and one other button.
 */
package tv.twitch.android.shared.login.components.twofactorauth.enable.success

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class EnableTwoFactorAuthSuccessEvent : ViewDelegateEvent {
    object OnDoneClicked : EnableTwoFactorAuthSuccessEvent()
    object OnAuthyClicked : EnableTwoFactorAuthSuccessEvent()
}
