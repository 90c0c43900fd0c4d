/*
 * Defines the events an overflow menu view can emit; each one carries the ChannelInfo of the
 * channel it concerns, so a handler needs nothing more.
 */
package tv.twitch.android.shared.activityfeed.ui.overflow

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.models.channel.ChannelInfo

sealed class OverflowMenuViewEvent : ViewDelegateEvent {
    data class UserFollowedViewEvent(val channelInfo: ChannelInfo) : OverflowMenuViewEvent()
    data class UserUnfollowedViewEvent(val channelInfo: ChannelInfo) : OverflowMenuViewEvent()
    data class UserReportedViewEvent(val channelInfo: ChannelInfo) : OverflowMenuViewEvent()
}
