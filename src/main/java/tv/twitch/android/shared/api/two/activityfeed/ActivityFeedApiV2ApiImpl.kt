/*
 * Implements ActivityFeedApi over GraphQlService. The filter categories come from a query, and the
 * other two calls return a failed Single without sending any request.
 */
package tv.twitch.android.shared.api.two.activityfeed

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.models.activityfeed.ActivityFeedFilterCategory
import tv.twitch.android.models.activityfeed.ActivityFeedV2FilterCategory
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedApi
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedOverflowMenuInfo
import tv.twitch.android.shared.api.pub.activityfeed.DashboardActivityFeedActivitiesResponse
import tv.twitch.gql.ActivityFeedFilterCategoriesQuery

/**
 * The app holds a GraphQL operation for the feed's filter categories only; there is none for the
 * dashboard's activities or an activity's overflow menu, so those calls fail.
 */
class ActivityFeedApiV2ApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
) : ActivityFeedApi {

    /**
     * A missing channel, feed or list gives an empty list, null entries are dropped, and each
     * entry keeps only its id and display name.
     */
    override fun getActivityFeedFilterCategories(channelId: String): Single<List<ActivityFeedFilterCategory>> =
        graphQlService.singleForQuery(
            ActivityFeedFilterCategoriesQuery(channelId),
            { data ->
                data.channel?.activityFeed?.filterCategories.orEmpty()
                    .filterNotNull()
                    .map { ActivityFeedV2FilterCategory(id = it.id, displayName = it.displayName) }
            },
            networkFirst = true
        )

    /**
     * The arguments are ignored; the UnsupportedOperationException reaches subscribers through
     * onError rather than being thrown at the call.
     */
    override fun getDashboardActivities(
        channelId: String,
        limit: Int,
        cursor: String
    ): Single<DashboardActivityFeedActivitiesResponse> =
        Single.error(UnsupportedOperationException("No GraphQL operation reads the dashboard's activities"))

    /**
     * Fails the same way, with no request sent.
     */
    override fun getOverflowMenuInfo(activityId: String): Single<ActivityFeedOverflowMenuInfo> =
        Single.error(UnsupportedOperationException("No GraphQL operation reads an activity's overflow menu"))
}
