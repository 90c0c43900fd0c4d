/*
 * Wraps an autohost channel in one of five row states, each a data class holding only the channel,
 * so equality depends on both the state type and the channel.
 */
package tv.twitch.android.feature.channelprefs.autohost.hostinglist

import tv.twitch.android.shared.api.pub.channelprefs.AutohostChannelModel

sealed class AutohostItemViewModel {
    /**
     * Every subtype exposes its channel here, so callers can read it without matching on the
     * subtype.
     */
    abstract val channel: AutohostChannelModel

    data class AutohostChannelAdded(override val channel: AutohostChannelModel) : AutohostItemViewModel()
    data class AutohostChannelToAdd(override val channel: AutohostChannelModel) : AutohostItemViewModel()
    data class AutohostChannelStatePending(override val channel: AutohostChannelModel) : AutohostItemViewModel()
    data class AutohostChannelToDisplay(override val channel: AutohostChannelModel) : AutohostItemViewModel()
    data class AutohostChannelToReorder(override val channel: AutohostChannelModel) : AutohostItemViewModel()
}
