/*
 * Row events for adding or removing a hosted channel; a removal also carries the row's list
 * position.
 */
package tv.twitch.android.feature.channelprefs.autohost.hostinglist

import tv.twitch.android.shared.api.pub.channelprefs.AutohostChannelModel

sealed class AutohostListItemEvent {
    data class HostedChannelAdded(val channel: AutohostChannelModel) : AutohostListItemEvent()
    data class HostedChannelRemoved(val position: Int, val channel: AutohostChannelModel) : AutohostListItemEvent()
}
