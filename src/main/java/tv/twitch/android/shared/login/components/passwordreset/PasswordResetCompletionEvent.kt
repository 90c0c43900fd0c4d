/*
 * Events the password reset completion view emits: a "not you" click, focus on either password
 * input, and text edits.
 */
package tv.twitch.android.shared.login.components.passwordreset

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class PasswordResetCompletionEvent: ViewDelegateEvent {
    object NotYouClicked : PasswordResetCompletionEvent()
    object NewPasswordInputFocused : PasswordResetCompletionEvent()
    object ConfirmPasswordInputFocused : PasswordResetCompletionEvent()
    /**
     * Pairs the new text with the field it came from.
     */
    data class TextChangedEvent(val value: CharSequence, val field: PasswordResetCompletionViewDelegate.InputField) : PasswordResetCompletionEvent()
}
