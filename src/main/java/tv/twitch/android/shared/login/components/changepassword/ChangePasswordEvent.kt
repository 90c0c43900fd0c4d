/*
 * Events a change-password view emits: forgot-password taps and text edits tagged by input field.
 */
package tv.twitch.android.shared.login.components.changepassword

sealed class ChangePasswordEvent {
    object ForgotPasswordClicked : ChangePasswordEvent()
    data class TextChangedEvent(val value: CharSequence, val field: InputField) : ChangePasswordEvent()
}
