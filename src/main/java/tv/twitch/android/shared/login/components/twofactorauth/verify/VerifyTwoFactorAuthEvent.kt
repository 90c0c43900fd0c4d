/*
 * Events the code-verification view sends to its presenter: text edits, focus changes, and taps on
 * next or resend. The keyboard's done action also arrives as OnNextButtonClicked.
 */
package tv.twitch.android.shared.login.components.twofactorauth.verify

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class VerifyTwoFactorAuthEvent : ViewDelegateEvent {
    data class OnInputChanged(val input: CharSequence) : VerifyTwoFactorAuthEvent()
    data class OnInputFocusChanged(val hasFocus: Boolean) : VerifyTwoFactorAuthEvent()
    object OnNextButtonClicked : VerifyTwoFactorAuthEvent()
    object OnResendCodeButtonClicked : VerifyTwoFactorAuthEvent()
}
