package tv.twitch.android.shared.player

/**
 * A [WindowFocusObserver] is a type that reacts to window focus change events.
 */
interface WindowFocusObserver {
    /**
     * Called with true when the window gains focus and false when it loses it.
     */
    fun onWindowFocusChanged(hasFocus: Boolean)
}
