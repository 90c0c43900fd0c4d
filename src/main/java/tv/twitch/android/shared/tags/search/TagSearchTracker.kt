/*
 * Sends analytics for the tag search screen: a page view named add_tags, and browse_filter events
 * when a tag's selection changes. tagSelected builds its payload through createCommonProperties,
 * passing false for dismiss, and then adds search_event carrying the new selection state.
 */
package tv.twitch.android.shared.tags.search

import tv.twitch.android.models.TagScope
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import javax.inject.Inject

class TagSearchTracker @Inject constructor(private val tracker: AnalyticsTracker,
                                           private val pageViewTracker: PageViewTracker) {
    fun trackAddTagsPageView() {
        pageViewTracker.pageView("add_tags")
    }

    fun tagSelected(tagScope: TagScope, position: Int? = null, tag: Tag, isSelected: Boolean) {
        val properties = createCommonProperties(tagScope, position, tag, false).apply {
            put("search_event", isSelected)
        }
        tracker.trackEvent("browse_filter", properties)
    }

    private fun createCommonProperties(tagScope: TagScope, position: Int?, freeformTag: Tag, isDismiss: Boolean): MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("freeform_tag_filter", freeformTag.trackingString)
            put("item_page", tagScope.itemPageTrackingString)
            put("section", tagScope.sectionTrackingString)
            put("dismiss", isDismiss)
            // When no position is given, tag_position is left out entirely rather than sent as
            // null.
            if (position != null) {
                put("tag_position", position)
            }
        }
    }

    companion object
}
