/*
 * Events the password confirmation view sends: each password edit carries the whole current text,
 * and forgot-password is a bare click.
 */
package tv.twitch.android.shared.login.components.passwordconfirmation

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class PasswordConfirmationEvent : ViewDelegateEvent {
    data class PasswordInputChanged(val password: String) : PasswordConfirmationEvent()
    object ForgotPasswordClicked : PasswordConfirmationEvent()
}
