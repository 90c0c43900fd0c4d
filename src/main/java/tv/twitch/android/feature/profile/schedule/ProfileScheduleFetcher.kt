package tv.twitch.android.feature.profile.schedule

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.fetchers.NoParamDynamicContentFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.profile.ScheduleSegmentItem
import tv.twitch.android.shared.api.pub.schedules.ProfileScheduleResponse
import tv.twitch.android.shared.api.pub.schedules.ScheduleApi

class ProfileScheduleFetcher @Inject constructor(
    private val scheduleApi: ScheduleApi,
    private val channelModel: ChannelModel
) : NoParamDynamicContentFetcher<ProfileScheduleResponse, String, ScheduleSegmentItem>(
    RefreshPolicy.createDefault()
) {

    override val cacheKey: String
        get() = "profile_schedules"

    override fun getQuerySingle(cursor: String?): Single<ProfileScheduleResponse> {
        // Stores the cursor and hasNextPage only on success, so a failed request leaves paging
        // where it was.
        return scheduleApi.getStreamerSchedule(channelModel.id.toString(), cursor).doOnSuccess {
            cursor = it.cursor
            hasMoreContent = it.hasNextPage
        }
    }

    /**
     * Only segments are cached; stream, vacation and nextSegment are used only from the response.
     */
    override fun getTransformToCache(): (ProfileScheduleResponse) -> List<ScheduleSegmentItem> = {
            it.segments
        }
}
