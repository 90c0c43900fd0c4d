/*
 * Sends profile schedule analytics through the page-view tracker. One call records a view of the
 * channel schedule screen. Two calls record taps on a past-broadcast cell or a live-stream cell.
 * The tap calls get the screen name from the helper using the profile's user id, and pass the
 * tapped position as the index.
 */
package tv.twitch.android.feature.profile.schedule

import javax.inject.Inject
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.ProfileTrackerHelper

class ProfileScheduleTracker @Inject constructor(
    private val pageViewTracker: PageViewTracker,
    private val profileTrackerHelper: ProfileTrackerHelper
) {
    /**
     * The destination and the referring screen are both channel_schedule. The showPastBroadcasts
     * flag is reported as hasVod and stays null unless a caller supplies it.
     */
    fun trackPageView(userId: Int, channelName: String, showPastBroadcasts: Boolean? = null) {
        pageViewTracker.pageView(
            destination = "channel_schedule",
            referringScreen = "channel_schedule",
            ownerId = userId,
            ownerName = channelName,
            hasVod = showPastBroadcasts
        )
    }

    /**
     * The VOD id is sent as the content id, under the past_broadcasts section and the video_cell
     * object.
     */
    fun trackPastBroadcastTap(userId: Int, vodId: String, position: Int) {
        pageViewTracker.uiInteraction(
            interactionScreenName = profileTrackerHelper.getScreenName(userId),
            action = "tap",
            element = "profile_schedule",
            object_ = "video_cell",
            section = "past_broadcasts",
            index = position,
            contentId = vodId
        )
    }

    /**
     * The preview count is not a field of its own. It travels in the experiments map under the key
     * cell_badge_count, alongside the channel name, the category and a live content type.
     */
    fun trackLiveStreamTap(userId: Int, streamName: String, gameName: String, position: Int, previewCount: Int) {
        pageViewTracker.uiInteraction(
            interactionScreenName = profileTrackerHelper.getScreenName(userId),
            action = "tap",
            element = "profile_schedule",
            channelName = streamName,
            channelCategory = gameName,
            index = position,
            contentType = "live",
            experiments = hashMapOf("cell_badge_count" to previewCount)
        )
    }
}
