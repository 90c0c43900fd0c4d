/*
 * Events the view delegate sends to the presenter: text changes, focus changes and next requests.
 * Next requests come from both the button and the keyboard done action.
 */
package tv.twitch.android.shared.login.components.twofactorauth.enable.main

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class EnableTwoFactorAuthViewDelegateEvent : ViewDelegateEvent {
    /** Carries the whole current (formatted) phone number text. */
    data class OnInputChanged(val input: CharSequence) : EnableTwoFactorAuthViewDelegateEvent()
    data class OnInputFocusChanged(val hasFocus: Boolean) : EnableTwoFactorAuthViewDelegateEvent()
    object OnNextButtonClicked : EnableTwoFactorAuthViewDelegateEvent()
}
