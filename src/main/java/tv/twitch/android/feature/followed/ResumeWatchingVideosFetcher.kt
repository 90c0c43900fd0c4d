package tv.twitch.android.feature.followed

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.fetchers.NoParamDynamicContentFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.resumewatching.ResumeWatchingResponse
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.api.pub.IStreamApi
import tv.twitch.android.util.CoreDateUtil

/**
 * The following tab's resume watching section: the videos the user stopped part way through, the
 * most recently watched first. One request gives the whole section.
 */
class ResumeWatchingVideosFetcher @Inject constructor(
    private val streamApi: IStreamApi,
    refreshPolicy: RefreshPolicy,
    private val coreDateUtil: CoreDateUtil
) : NoParamDynamicContentFetcher<ResumeWatchingResponse, FollowType, VodModel>(refreshPolicy) {

    override val cacheKey = FollowType.RESUME_WATCHING

    override fun getQuerySingle(cursor: String?): Single<ResumeWatchingResponse> {
        return streamApi.getResumeWatchingSingle(LIMIT)
            .doFinally { hasMoreContent = false }
    }

    override fun getTransformToCache(): (ResumeWatchingResponse) -> List<VodModel> = { response ->
        // A video whose watch time is missing or unreadable counts as watched longest ago.
        response.resumeWatchingVods.sortedByDescending { vod ->
            response.vodHistoryMap[vod]?.let { coreDateUtil.getDateInMillis(it.updatedAtStr) } ?: 0L
        }
    }

    companion object {
        private const val LIMIT = 10
    }
}
