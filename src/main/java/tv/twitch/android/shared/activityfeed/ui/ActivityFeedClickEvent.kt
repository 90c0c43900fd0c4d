/*
 * Row click events, each carrying the user info of the clicked row.
 */
package tv.twitch.android.shared.activityfeed.ui

import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedUserInfo

sealed class ActivityFeedClickEvent {
    data class UserNameClickedEvent(val userInfo: ActivityFeedUserInfo) : ActivityFeedClickEvent()
    data class OverflowMenuClickedEvent(val userInfo: ActivityFeedUserInfo) : ActivityFeedClickEvent()
}
