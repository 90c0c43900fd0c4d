/*
 * The single event of the disable success page, for its done button.
 */
package tv.twitch.android.shared.login.components.twofactorauth.disable.success

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class DisableTwoFactorAuthSuccessEvent : ViewDelegateEvent {
    object OnDoneClicked : DisableTwoFactorAuthSuccessEvent()
}
