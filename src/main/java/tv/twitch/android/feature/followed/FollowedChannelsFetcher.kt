package tv.twitch.android.feature.followed

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.fetchers.NoParamDynamicContentFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.FollowedUserModel
import tv.twitch.android.shared.api.pub.CurrentUserFollowsQueryResponse
import tv.twitch.android.shared.api.pub.follow.IFollowApi

/**
 * The following tab's offline channels section: the followed channels that are not live, a page
 * at a time.
 */
class FollowedChannelsFetcher @Inject constructor(
    private val followApi: IFollowApi,
    refreshPolicy: RefreshPolicy
) : NoParamDynamicContentFetcher<CurrentUserFollowsQueryResponse, FollowType, FollowedUserModel>(refreshPolicy) {

    override val cacheKey = FollowType.OFFLINE_CHANNEL

    override fun getQuerySingle(cursor: String?): Single<CurrentUserFollowsQueryResponse> {
        // The last argument false leaves live channels out; the live section has its own fetcher.
        return followApi.getFollowsForCurrentUser(PAGE_LIMIT, cursor, null, false)
            .doOnSuccess { response ->
                this.cursor = response.lastCursor
                hasMoreContent = response.hasMore
            }
            .doOnError { hasMoreContent = false }
    }

    override fun getTransformToCache(): (CurrentUserFollowsQueryResponse) -> List<FollowedUserModel> = { it.followedUsers }

    /** No further page is asked for while one is on its way. */
    fun hasMoreChannels(): Boolean = hasMoreContent() && !isRequestInFlight()

    companion object {
        private const val PAGE_LIMIT = 20
    }
}
