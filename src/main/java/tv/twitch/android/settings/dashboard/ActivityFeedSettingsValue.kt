/*
 * Pairs an activity feed filter category with whether its setting is checked.
 */
package tv.twitch.android.settings.dashboard

import tv.twitch.android.models.activityfeed.ActivityFeedFilterCategory

data class ActivityFeedSettingsValue(
    val filterCategory: ActivityFeedFilterCategory,
    val isChecked: Boolean
)
