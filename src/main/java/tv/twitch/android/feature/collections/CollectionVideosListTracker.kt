/*
 * Sends analytics for a collection's video list through PageViewTracker. Each trackViewEvents call
 * sends one page view, and each trackVideoTapped call sends one tap interaction. Both are tagged
 * with the injected screen name and the shared subscreen.
 */
package tv.twitch.android.feature.collections

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.shared.analytics.PageViewTracker

/**
 * Page views and video taps of a collection's video list, on the "collection_items" subscreen of
 * the channel's screen.
 */
class CollectionVideosListTracker @Inject constructor(
    @Named(ModelDependencyNames.ScreenName) private val screenName: String,
    @Named(IntentExtras.IntegerChannelId) private val channelId: Int,
    private val pageViewTracker: PageViewTracker
) {
    fun trackViewEvents() {
        // The channel id is the target, so views count against the channel, not the collection.
        pageViewTracker.pageView(screenName = screenName, subscreen = SUBSCREEN, targetId = channelId)
    }

    fun trackVideoTapped(position: Int, contentId: String, hasPlaybackPosition: Boolean) {
        // Only a video with a playback position gets a cell name, marking the tap as resume
        // watching; other videos send null.
        pageViewTracker.uiInteraction(
            screenName = screenName,
            interactionType = "tap",
            subscreen = SUBSCREEN,
            itemName = "video_cell",
            cellName = if (hasPlaybackPosition) "resume_watching" else null,
            cellIndex = position,
            contentId = contentId
        )
    }

    companion object {
        private const val SUBSCREEN = "collection_items"
    }
}
