/*
 * The one user action of the account reactivation screen: its button.
 */
package tv.twitch.android.login.reactivation

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class AccountReactivationEvent : ViewDelegateEvent {
    object ButtonClicked : AccountReactivationEvent()
}
