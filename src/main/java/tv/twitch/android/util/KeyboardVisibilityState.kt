package tv.twitch.android.util

/**
 * Represents the visibility of the keyboard
 */
class KeyboardVisibilityState(val isVisible: Boolean)
