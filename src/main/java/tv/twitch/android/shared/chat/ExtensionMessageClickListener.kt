/*
 * Handles a click on an extension message in chat by opening the detail bottom sheet for the
 * message model taken from the captured event.
 */
package tv.twitch.android.shared.chat

import tv.twitch.android.shared.chat.chatsource.IClickableUsernameSpanListener
import tv.twitch.android.shared.chat.events.ChatChannelPropertyEvents

class ExtensionMessageClickListener(
        private val presenter: ChatViewPresenter,
        private val event: ChatChannelPropertyEvents.ExtensionMessageReceivedEvent
) : IClickableUsernameSpanListener {
    override fun onClick(
        start: Int,
        username: String,
        displayName: String,
        userId: String?,
        tag: String?,
        offset: Int
    ) {
        // The click arguments are not read, and nothing opens when the pager presenter is null.
        presenter.extensionsPagerPresenter?.showExtensionDetailBottomSheetFromChat(event.message.model)
    }
}
