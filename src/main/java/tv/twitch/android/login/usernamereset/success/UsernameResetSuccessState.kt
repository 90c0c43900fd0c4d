/*
 * Sole state of the reset success screen, shared by its presenter and view, carrying the new
 * username.
 */
package tv.twitch.android.login.usernamereset.success

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

sealed class UsernameResetSuccessState : PresenterState, ViewDelegateState {
    /** The new username. */
    data class Initialized(val username: String) : UsernameResetSuccessState()
}
