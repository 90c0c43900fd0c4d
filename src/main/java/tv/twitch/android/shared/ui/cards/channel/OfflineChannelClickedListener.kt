package tv.twitch.android.shared.ui.cards.channel

import tv.twitch.android.models.base.OfflineChannelModelBase

/**
 * Told when an offline channel row is tapped; [hasNewVideos] is true for a followed channel with
 * new videos.
 */
fun interface OfflineChannelClickedListener {
    fun onChannelClicked(channel: OfflineChannelModelBase, position: Int, hasNewVideos: Boolean)
}
