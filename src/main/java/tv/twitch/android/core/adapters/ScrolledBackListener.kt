package tv.twitch.android.core.adapters

/**
 * Told when a list is scrolled back from its newest (bottom) item, and when it reaches it again.
 */
interface ScrolledBackListener {
    fun onScrolledBack()

    fun onScrolledToBottom()
}
