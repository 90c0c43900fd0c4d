/*
 * One page of activities; its cursor is nullable, unlike the request's cursor.
 */
package tv.twitch.android.shared.api.pub.activityfeed

data class DashboardActivityFeedActivitiesResponse(
    val cursor: String?,
    val activities: List<ActivityFeedItemModel>
)
