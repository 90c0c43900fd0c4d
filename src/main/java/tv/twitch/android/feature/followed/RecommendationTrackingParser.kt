package tv.twitch.android.feature.followed

import javax.inject.Inject

import tv.twitch.android.models.ContentType
import tv.twitch.android.models.Following
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.streams.StreamModel

/**
 * Builds impression info for followed live recommendation streams. The caller supplies both
 * tracking ids, already checked as present.
 */
class RecommendationTrackingParser @Inject constructor() {
    fun generateTrackingInfoForRecStream(
        streamModel: StreamModel,
        index: Int,
        itemTrackingId: String,
        modelTrackingId: String
    ) = ItemImpressionTrackingInfo(
        itemTrackingId = itemTrackingId,
        sectionHeader = "live_recs_following",
        modelTrackingId = modelTrackingId,
        channelId = streamModel.getChannelId(),
        position = index,
        contentType = ContentType.LIVE,
        carouselComponentTrackingId = streamModel.getChannelId().toString(),
        pageName = "following",
        carouselComponentRequestTrackingId = "live_recs_following",
        badgeCount = streamModel.getViewerCount(),
        trackingId = streamModel.trackingRequestId,
        carouselComponentFollowingTrackingInfo = Following.Channels.LiveRecs,
        game = streamModel.getGame(),
        tags = streamModel.tags
    )
}
