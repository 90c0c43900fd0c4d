/*
 * Reports a move between profile pages as a UI interaction event, keyed by channel id.
 */
package tv.twitch.android.feature.profile

import javax.inject.Inject
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.ProfileTrackerHelper
import tv.twitch.android.shared.analytics.UiInteractionEvent

class ProfilePagerTracker @Inject constructor(
    private val pageViewTracker: PageViewTracker,
    private val trackerHelper: ProfileTrackerHelper
) {
    fun trackProfileTap(currentPage: String, nextPage: String, openedChannelId: Int) {
        // The page left becomes the subscreen and the page opened becomes the item name; the
        // screen name comes from the helper for this channel.
        val uiInteractionEvent = UiInteractionEvent.Builder()
            .setInteractionType("tap")
            .setSubscreen(currentPage)
            .setScreenName(trackerHelper.getScreenName(openedChannelId))
            .setItemName(nextPage)
            .setTargetUserId(openedChannelId)
            .build()
        pageViewTracker.uiInteraction(uiInteractionEvent)
    }
}
