package tv.twitch.android.shared.email.verified

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

/**
 * What the user did on the e-mail verified screen (the screen's view events).
 */
sealed class EmailVerifiedViewState : ViewDelegateEvent {
    object ActionButtonClicked : EmailVerifiedViewState()
}
