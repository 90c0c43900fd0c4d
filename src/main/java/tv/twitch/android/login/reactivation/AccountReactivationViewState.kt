package tv.twitch.android.login.reactivation

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

sealed class AccountReactivationViewState : ViewDelegateState {
    /** The account to reactivate is known: its username is greeted. */
    data class Loaded(val username: String) : AccountReactivationViewState()
}
