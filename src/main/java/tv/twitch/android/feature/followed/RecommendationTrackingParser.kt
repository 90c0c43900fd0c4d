/*
 * Builds impression info for recommended live streams on the Following page, filling
 * recommendation fields that the plain live-stream builder leaves out.
 */
package tv.twitch.android.feature.followed

import javax.inject.Inject

import tv.twitch.android.models.ContentType
import tv.twitch.android.models.Following
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.streams.StreamModel

class RecommendationTrackingParser @Inject constructor() {
    /**
     * FollowedListTracker calls this only after checking that request id and model tracking id
     * exist. Viewer count and game become streamCcu and categoryName.
     */
    fun generateTrackingInfoForRecStream(
        streamModel: StreamModel,
        index: Int,
        itemTrackingId: String,
        modelTrackingId: String
    ) = ItemImpressionTrackingInfo(
        itemTrackingId = itemTrackingId,
        section = "live_recs_following",
        modelTrackingId = modelTrackingId,
        channelId = streamModel.channelId,
        itemPosition = index,
        contentType = ContentType.LIVE,
        reasonTarget = streamModel.channelId.toString(),
        itemPage = "following",
        rowName = "live_recs_following",
        streamCcu = streamModel.viewerCount,
        requestId = streamModel.trackingRequestId,
        navTag = Following.Channels.LiveRecs,
        categoryName = streamModel.game,
        tags = streamModel.tags
    )
}
