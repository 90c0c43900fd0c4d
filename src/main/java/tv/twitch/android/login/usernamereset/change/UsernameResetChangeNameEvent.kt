/*
 * The events a username-change screen sends to its presenter: a submit tap, the edited name text,
 * and a tap on a web link given as a string resource.
 */
package tv.twitch.android.login.usernamereset.change

import androidx.annotation.StringRes

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class UsernameResetChangeNameEvent : ViewDelegateEvent {
    object OnSubmitButtonClicked : UsernameResetChangeNameEvent()
    data class OnInputChanged(val input: CharSequence) : UsernameResetChangeNameEvent()
    data class OnWebLinkClicked(@StringRes val urlStringResId: Int) : UsernameResetChangeNameEvent()
}
