package tv.twitch.android.provider.chat

/**
 * Shows the card of a chat user.
 */
interface IChatUserDialog {
    fun showChatUserDialog(username: String)
}
