/*
 * Bundles channel info, nullable banner and avatar URLs, and follow state for one activity.
 */
package tv.twitch.android.shared.api.pub.activityfeed

import tv.twitch.android.models.channel.ChannelInfo

data class ActivityFeedOverflowMenuInfo(
    val channelInfo: ChannelInfo,
    val bannerUrl: String?,
    val avatarUrl: String?,
    val isFollowingUser: Boolean
)
