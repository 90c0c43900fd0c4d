/*
 * Callback that clears the chat input, hides the keyboard and closes chat trays.
 */
package tv.twitch.android.shared.chat

internal class ClearChatInputHandler(private val chatViewDelegate: ChatViewDelegate) : Function0<Unit> {
    override fun invoke() {
        chatViewDelegate.clearMessageInputAndHideKeyboardAndChatTrays()
    }
}
