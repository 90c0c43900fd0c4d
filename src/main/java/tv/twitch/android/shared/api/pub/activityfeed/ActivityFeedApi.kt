/*
 * Declares activity feed queries, each returning an RxJava Single that emits one value or fails.
 */
package tv.twitch.android.shared.api.pub.activityfeed

import io.reactivex.Single
import tv.twitch.android.models.activityfeed.ActivityFeedFilterCategory

interface ActivityFeedApi {
    fun getActivityFeedFilterCategories(channelId: String): Single<List<ActivityFeedFilterCategory>>
    /**
     * The cursor argument is non-null, whereas the response's cursor is nullable.
     */
    fun getDashboardActivities(
        channelId: String,
        limit: Int,
        cursor: String
    ): Single<DashboardActivityFeedActivitiesResponse>
    fun getOverflowMenuInfo(activityId: String): Single<ActivityFeedOverflowMenuInfo>
}
