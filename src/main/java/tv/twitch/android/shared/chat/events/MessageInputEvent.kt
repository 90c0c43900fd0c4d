/*
 * Defines the events the chat message input view sends to its presenter: text and bits input,
 * emote picks, toggling the bits picker, and opening chat settings.
 */
package tv.twitch.android.shared.chat.events

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class MessageInputEvent : ViewDelegateEvent {
    data class BitsTextInputChanged(val input: String) : MessageInputEvent()
    data class EmoteSelected(val code: String, val isFromRecentlyUsed: Boolean) : MessageInputEvent()
    data class BitsPickerToggled(val isToggledOn: Boolean) : MessageInputEvent()
    /**
     * Carries only whether any text is present, not the text itself, unlike
     * `BitsTextInputChanged`.
     */
    data class TextInputChanged(val hasInput: Boolean) : MessageInputEvent()
    object OpenChatSettings : MessageInputEvent()
}
