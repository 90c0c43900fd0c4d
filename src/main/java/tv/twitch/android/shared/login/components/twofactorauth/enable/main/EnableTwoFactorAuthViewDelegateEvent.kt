package tv.twitch.android.shared.login.components.twofactorauth.enable.main

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

/**
 * Events this screen sends to its presenter through pushEvent.
 */
sealed class EnableTwoFactorAuthViewDelegateEvent : ViewDelegateEvent {
    /**
     * Holds the input text as shown, including any formatting.
     */
    data class OnInputChanged(val input: CharSequence) : EnableTwoFactorAuthViewDelegateEvent()
    object OnNextButtonClicked : EnableTwoFactorAuthViewDelegateEvent()
    object OnChangeYourPasswordClicked : EnableTwoFactorAuthViewDelegateEvent()
    data class OnInputFocusChanged(val hasFocus: Boolean) : EnableTwoFactorAuthViewDelegateEvent()
}
