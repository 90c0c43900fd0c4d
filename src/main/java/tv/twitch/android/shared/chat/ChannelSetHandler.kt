/*
 * Whenever a channel-set event arrives, loads extensions for that channel, passing only the
 * event's channel info to the pager presenter.
 */
package tv.twitch.android.shared.chat

import tv.twitch.android.shared.chat.events.ChannelSetEvent
import tv.twitch.android.shared.extensions.ExtensionsPagerPresenter

internal class ChannelSetHandler(private val presenter: ExtensionsPagerPresenter) : Function1<ChannelSetEvent, Unit> {
    override fun invoke(broadcastInfo: ChannelSetEvent) {
        presenter.loadExtensionsForChannel(broadcastInfo.channelInfo)
    }
}
