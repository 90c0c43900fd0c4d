package tv.twitch.android.shared.ui.elements.list

/**
 * Told when the user has scrolled near the end of a list.
 */
fun interface UserScrollListener {
    fun onScrolledToBottom()
}
