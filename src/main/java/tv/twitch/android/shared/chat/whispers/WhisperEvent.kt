/*
 * A closed set of user actions from the whisper screen, where each case carries only the state it
 * needs, such as whether there is input or which emote code was picked.
 */
package tv.twitch.android.shared.chat.whispers

sealed class WhisperEvent {

    data class InputChanged(val hasInput: Boolean) : WhisperEvent()
    object CloseButtonClick : WhisperEvent()
    object InfoButtonClick : WhisperEvent()
    object ActivityJoinClick : WhisperEvent()
    object SettingsClick : WhisperEvent()
    object NameClick : WhisperEvent()
    data class EmotePickerVisibilityChanged(
        val isVisible: Boolean
    ) : WhisperEvent()
    data class EmoteAdapterItemClicked(
        val code: String,
        val isFromRecentlyUsed: Boolean,
    ) : WhisperEvent()
}
