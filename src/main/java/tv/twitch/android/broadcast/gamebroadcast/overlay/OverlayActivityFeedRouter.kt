/*
 * Activity feed router for the overlay whose two callbacks do nothing, so requests to open a
 * profile or report a channel are ignored there.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.activityfeed.routers.ActivityFeedRouter

class OverlayActivityFeedRouter : ActivityFeedRouter {
    override fun showProfile(userId: Int, userName: String?) {
        // Not supported in overlay
    }

    override fun showReport(channelInfo: ChannelInfo, location: String) {
        // Not supported in overlay
    }
}
