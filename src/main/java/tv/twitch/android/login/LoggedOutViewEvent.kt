/*
 * Button clicks from the logged-out screen, with one singleton event each for login, sign up and
 * skip.
 */
package tv.twitch.android.login

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class LoggedOutViewEvent : ViewDelegateEvent {
    object LoginButtonClicked : LoggedOutViewEvent()
    object SignUpButtonClicked : LoggedOutViewEvent()
    object SkipButtonClicked : LoggedOutViewEvent()
}
