/*
 * Lists the two screens the shared view delegate can show. Each carries a title and a nullable
 * subtitle, and the subclass decides which action button appears.
 */
package tv.twitch.android.shared.email.verified

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

sealed class EmailVerifiedState : PresenterState, ViewDelegateState {
    data class VerifiedInitialized(
        val title: String,
        val subTitle: CharSequence?
    ) : EmailVerifiedState()

    data class VerifiedSuccessfullyInitialized(
        val title: String,
        val subTitle: CharSequence?
    ) : EmailVerifiedState()
}
