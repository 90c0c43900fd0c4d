package tv.twitch.android.util

/**
 * Told when the soft keyboard opens or closes.
 */
interface KeyboardListener {
    fun onKeyboardVisibilityChanged(isVisible: Boolean)
}
