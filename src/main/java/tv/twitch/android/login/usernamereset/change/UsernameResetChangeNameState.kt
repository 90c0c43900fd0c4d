/*
 * The two states the presenter renders: the name is available, or it is unavailable with a string
 * resource explaining why.
 */
package tv.twitch.android.login.usernamereset.change

import androidx.annotation.StringRes

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

sealed class UsernameResetChangeNameState : PresenterState, ViewDelegateState {
    object UsernameAvailable : UsernameResetChangeNameState()
    data class UsernameUnavailable(@StringRes val errorResId: Int) : UsernameResetChangeNameState()
}
