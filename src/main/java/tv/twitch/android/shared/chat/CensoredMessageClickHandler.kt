/*
 * Handles a click on a censored chat message by asking the user to confirm through the filters
 * confirmation presenter, and reveals the message only once they confirm.
 */
package tv.twitch.android.shared.chat

import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.chat.adapter.item.ChatMessageClickedEvents

internal class CensoredMessageClickHandler(
        private val presenter: ChatViewPresenter,
        private val clickEvent: ChatMessageClickedEvents.CensoredMessagePartClickedEvent
) : Function2<ChannelInfo, String, Unit> {
    override fun invoke(
        channel: ChannelInfo,
        messageId: String
    ) {
        // The listener is registered before show, so confirming the dialog for this message
        // triggers this message's reveal.
        presenter.chatFiltersConfirmationPresenter.setOnConfirmedListener(RevealCensoredMessageAction(presenter, messageId))
        presenter.chatFiltersConfirmationPresenter.show(channel, messageId, clickEvent.trackingInfo)
    }
}
