/*
 * Defines a closed set of whisper UI states, so a `when` over WhisperState can be exhaustive.
 * Cases without data are singleton objects, and cases that carry data are data classes compared by
 * value.
 */
package tv.twitch.android.shared.chat.whispers

sealed class WhisperState {
    object HideKeyboard: WhisperState()
    object SubmitMessage : WhisperState()
    object SetThreadId : WhisperState()
    data class SetThread(
        val isPlaceHolder: Boolean,
        val displayName: String?
    ) : WhisperState()
    data class SetPendingThread(val user: String) : WhisperState()
    data class FetchUserInfoSuccess(val pendingText: String?) : WhisperState()
    data class FetchNextThreadPage(
        val latestPage: Boolean,
        val scrollPos: Int,
        val messageSize: Int
    ) : WhisperState()
    data class ThreadUpdate(val displayName: String) : WhisperState()
    data class FetchInitialPage(val isCached: Boolean) : WhisperState()
}
