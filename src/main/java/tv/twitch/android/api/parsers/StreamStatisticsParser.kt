/*
 * Copies follower count, viewer count and stream start time into StreamStatisticsModel, each null
 * when the user, followers or stream is missing.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.dashboard.StreamStatisticsModel
import tv.twitch.gql.StreamStatisticsQuery

class StreamStatisticsParser @Inject constructor() {
    fun parseStreamStatistics(data: StreamStatisticsQuery.Data): StreamStatisticsModel {
        val followersCount = data.user?.followers?.totalCount
        val viewers = data.user?.stream?.viewersCount
        val createdAt = data.user?.stream?.createdAt

        return StreamStatisticsModel(followersCount, viewers, createdAt)
    }
}
