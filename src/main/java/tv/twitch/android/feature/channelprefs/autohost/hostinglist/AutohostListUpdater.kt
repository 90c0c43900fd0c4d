/*
 * Contract for pushing a new hosting list, implemented by AutohostListProvider.
 */
package tv.twitch.android.feature.channelprefs.autohost.hostinglist

import tv.twitch.android.shared.api.pub.channelprefs.AutohostChannelModel

interface AutohostListUpdater {
    fun updateHostingList(hostingList: List<AutohostChannelModel>)
}
