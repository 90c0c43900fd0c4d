/*
 * Reports page views and video taps for one channel's video list, adding channel details to the
 * generic paged list tracker. Instances come only from createProfileTracker, which derives the
 * screen name from the channel id.
 */
package tv.twitch.android.feature.profile

import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.ProfileTrackerHelper
import tv.twitch.android.shared.analytics.UiInteractionEvent
import tv.twitch.android.shared.videos.list.sectioned.PagedVideoListTracker

class ProfilePagedVideoListTracker private constructor(
    screenName: String,
    private val channelInfo: ChannelInfo,
    tracker: PageViewTracker
) : PagedVideoListTracker(screenName, tracker) {

    /**
     * Each call sends two page views: a detailed one carrying the channel's id and name plus the
     * refresh flag, then a plain one named videos.
     */
    override fun trackPageView(isRefresh: Boolean?) {
        pageViewTracker.pageView(
            "channel_vods",
            null,
            null,
            null,
            null,
            "channel_videos",
            channelInfo.id,
            channelInfo.name,
            null,
            null,
            null,
            null,
            isRefresh
        )
        pageViewTracker.pageView("videos")
    }

    override fun createVideoTappedBuilder(
        position: Int,
        sectionHeader: String,
        contentId: String,
        hasLockedContent: Boolean
    ): UiInteractionEvent.Builder {
        // The parent's tap event is reused, and only the channel's id is added as the target user.
        return super.createVideoTappedBuilder(position, sectionHeader, contentId, hasLockedContent)
            .setTargetUserId(channelInfo.id)
    }

    companion object {
        fun createProfileTracker(channelInfo: ChannelInfo, pageViewTracker: PageViewTracker): ProfilePagedVideoListTracker {
            return ProfilePagedVideoListTracker(ProfileTrackerHelper.create().getScreenName(channelInfo.id), channelInfo, pageViewTracker)
        }
    }
}
