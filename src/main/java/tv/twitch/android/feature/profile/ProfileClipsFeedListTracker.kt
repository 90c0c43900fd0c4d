/*
 * Tracks analytics for a channel's clips feed by extending ClipsFeedListTracker with
 * channel-specific names and ids. The base tracker gets a screen name built from the channel id
 * and the CLIPS_CHANNEL player type. Page views and sort-filter interactions are tagged with the
 * channel's id, and page views also carry its name and, when known, its follow status.
 */
package tv.twitch.android.feature.profile

import javax.inject.Inject

import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.ProfileTrackerHelper
import tv.twitch.android.shared.analytics.TimeProfiler
import tv.twitch.android.shared.analytics.UiInteractionEvent
import tv.twitch.android.shared.clips.list.ClipsFeedListTracker

/**
 * When channelInfo is null, id 0 is used both for the screen name here and for the sort filter's
 * target user.
 */
class ProfileClipsFeedListTracker @Inject constructor(
    private val channelInfo: ChannelInfo?,
    private val pageViewTracker: PageViewTracker,
    latencyTracker: LatencyTracker,
    timeProfiler: TimeProfiler,
    profileTrackerHelper: ProfileTrackerHelper
) : ClipsFeedListTracker(
    profileTrackerHelper.getScreenName(channelInfo?.id ?: 0),
    pageViewTracker,
    latencyTracker,
    timeProfiler,
    PLAYER_TYPE
) {

    companion object {
        private val PLAYER_TYPE = VideoRequestPlayerType.CLIPS_CHANNEL
    }

    /**
     * The subscreen is named "profile_clips", while page views below use "channel_clips" as both
     * screen and location.
     */
    override fun getSubscreenName(): String? {
        return "profile_clips"
    }

    /**
     * isFollowing is null when the follow status could not be read; ProfileClipsFeedPresenter
     * passes null on that path.
     */
    override fun trackViewEvents(isFollowing: Boolean?) {
        pageViewTracker.pageView(
            screenName = "channel_clips",
            location = "channel_clips",
            channelId = channelInfo?.id,
            channelName = channelInfo?.name,
            isFollowing = isFollowing,
            itemTrackingInfo = null
        )
    }

    override fun createSortByFilterBuilder(
        sortProperty: String,
        position: Int
    ): UiInteractionEvent.Builder {
        val builder = super.createSortByFilterBuilder(sortProperty, position)
        // Keeps the base builder and adds only the channel as the target user, or 0 without
        // channel info.
        return builder.setTargetUserId(channelInfo?.id ?: 0)
    }
}
