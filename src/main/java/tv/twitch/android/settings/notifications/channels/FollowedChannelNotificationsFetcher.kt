/*
 * Pages through the current user's followed channels for the channel notification list, 100 per
 * request. The cache keeps only each response's followedUsers list, stored under a fixed key.
 * After every successful page it records whether more content exists and the response's last
 * cursor.
 */
package tv.twitch.android.settings.notifications.channels

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.fetchers.NoParamDynamicContentFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.FollowedUserModel
import tv.twitch.android.shared.api.pub.CurrentUserFollowsQueryResponse
import tv.twitch.android.shared.api.pub.follow.IFollowApi

class FollowedChannelNotificationsFetcher @Inject constructor(
    private val followApi: IFollowApi,
    refreshPolicy: RefreshPolicy
) : NoParamDynamicContentFetcher<CurrentUserFollowsQueryResponse, String, FollowedUserModel>(refreshPolicy) {

    override fun getTransformToCache(): (CurrentUserFollowsQueryResponse) -> List<FollowedUserModel> =
        { response -> response.followedUsers }

    override fun getQuerySingle(requestId: String?): Single<CurrentUserFollowsQueryResponse> {
        // The requestId is forwarded as the second argument of the follow query.
        return followApi.getFollowsForCurrentUser(100, requestId, null, true).doOnSuccess { response ->
            hasMoreContent = response.hasMore
            // Updated on success only, so a failed page leaves the previous cursor and
            // hasMoreContent in place.
            cursor = response.lastCursor
        }
    }

    override val cacheKey: String get() {
        return "followed_channels_notification_request_key"
    }

    companion object {
    }
}
