package tv.twitch.android.core.fragments

/**
 * A tab whose content can be scrolled back to its top, e.g. when its tab is selected again.
 */
interface ScrollableTab {
    fun scrollToTop()
}
