package tv.twitch.android.shared.email.emailmodification

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class EmailModificationViewEvent : ViewDelegateEvent {
    data class TextChanged(val text: String) : EmailModificationViewEvent()

    data class SubmitButtonClicked(val email: String) : EmailModificationViewEvent()

    /**
     * The field takes no typing of its own: a tap on it asks for the password first.
     */
    object InputClicked : EmailModificationViewEvent()
}
