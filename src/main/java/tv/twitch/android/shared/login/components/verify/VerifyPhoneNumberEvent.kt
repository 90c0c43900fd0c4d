/*
 * Lists the user actions that the phone verification view reports to its presenter.
 */
package tv.twitch.android.shared.login.components.verify

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class VerifyPhoneNumberEvent : ViewDelegateEvent {
    object ResendCodeClicked : VerifyPhoneNumberEvent()
    object FieldFocused : VerifyPhoneNumberEvent()
    object InputClicked : VerifyPhoneNumberEvent()
    /**
     * Carries the code text as it was entered when submit was pressed.
     */
    data class SubmitClicked(val verificationCode: String) : VerifyPhoneNumberEvent()
}
