/*
 * These are the states the verification screen can be in, usable both as presenter state and as
 * view delegate state.
 */
package tv.twitch.android.shared.login.components.verify

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

sealed class VerifyPhoneNumberState : PresenterState, ViewDelegateState {
    object Uninitialized: VerifyPhoneNumberState()
    data class Initialized(val phoneNumber: String) : VerifyPhoneNumberState()
    /**
     * titleRes is always set, while subtitleRes is nullable.
     */
    data class Error(val titleRes: Int, val subtitleRes: Int?) : VerifyPhoneNumberState()
}
