/*
 * Screen state shared by presenter and view: loading, initialized with a username and profile URL,
 * or resolved with a form state.
 */
package tv.twitch.android.shared.login.components.passwordreset

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

sealed class PasswordResetCompletionState : ViewDelegateState, PresenterState {
    object Loading : PasswordResetCompletionState()
    data class Initialized(val username: String, val userProfileUrl: String) : PasswordResetCompletionState()
    data class FormResolved(val formState: PasswordResetCompletionFormState) : PasswordResetCompletionState()
}
