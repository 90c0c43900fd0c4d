/*
 * Navigation actions for the activity feed: opening a user profile or reporting a channel.
 */
package tv.twitch.android.shared.activityfeed.routers

import tv.twitch.android.models.channel.ChannelInfo

interface ActivityFeedRouter {
    fun showProfile(userId: Int, trackingLocation: String?)
    fun showReport(channelInfo: ChannelInfo, trackingLocation: String)
}
