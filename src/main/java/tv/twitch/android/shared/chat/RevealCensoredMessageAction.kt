/*
 * Callback that asks the live chat source to reveal the censored message with the stored id.
 */
package tv.twitch.android.shared.chat

internal class RevealCensoredMessageAction(
        private val presenter: ChatViewPresenter,
        private val messageId: String
) : Function0<Unit> {
    override fun invoke() {
        presenter.liveChatSource.revealCensoredMessage(messageId)
    }
}
