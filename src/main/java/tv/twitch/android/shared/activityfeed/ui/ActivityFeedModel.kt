package tv.twitch.android.shared.activityfeed.ui

import android.text.Spanned
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedUserInfo

/**
 * Class holding parsed and formatted items for adapter binding
 */
class ActivityFeedModel(
    val timestamp: Long,
    val iconResId: Int,
    val title: Spanned?,
    val userInfo: ActivityFeedUserInfo?,
    val description: Spanned?,
    val contentBody: Spanned?,
    val comment: Spanned?,
    val activityFeedConfiguration: ActivityFeedConfiguration
)
