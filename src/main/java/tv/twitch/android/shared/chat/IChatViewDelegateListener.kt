package tv.twitch.android.shared.chat

/**
 * Hears the chat view's own controls.
 */
interface IChatViewDelegateListener {
    /**
     * The "more messages below" button was tapped.
     */
    fun onMoreMessagesBelowClicked()
}
