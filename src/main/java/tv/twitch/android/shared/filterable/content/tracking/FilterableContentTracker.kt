/*
 * Sends three browse analytics events through the injected AnalyticsTracker, building a fresh
 * property map for each call and keeping no state between calls. The injected screenName goes only
 * into the sort and filter apply event. That event is also the only one that splits the selected
 * tags into two sets.
 */
package tv.twitch.android.shared.filterable.content.tracking

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.getTrackingString
import tv.twitch.android.shared.filterable.content.FilterableContentSortMethod
import tv.twitch.android.shared.tags.filterFreeformTags
import tv.twitch.android.shared.tags.filterGraffitiTags

class FilterableContentTracker @Inject constructor(
        private val analyticsTracker: AnalyticsTracker,
        @Named("screenName") private val screenName: String
) {
    /**
     * Reports a tab switch, passing the caller's content type string through unchanged.
     */
    fun trackCategoryContentTab(contentType: String) {
        analyticsTracker.trackEvent(
                eventName = "browse_category_content_tab",
                properties = mutableMapOf(
                        "content_type" to contentType
                )
        )
    }

    fun trackBrowseSortFilterApply(
        sortMethod: FilterableContentSortMethod?,
        gameName: String?,
        tagsFilterSet: List<Tag>,
        filterableContentType: FilterableContentType
    ) {
        // Only Streams and Categories map to a subscreen. Any other type falls to the else branch
        // and sends an empty string, so the key is still present.
        val subscreen =  when (filterableContentType) {
            FilterableContentType.Streams -> "browse_live"
            FilterableContentType.Categories -> "browse_categories"
            else -> ""
        }
        // Tags are split with filterGraffitiTags and filterFreeformTags so each set gets its own
        // key. A null sort method writes sort_type with a null value.
        analyticsTracker.trackEvent(
                eventName = "browse_sort_filter",
                properties = mutableMapOf(
                        "sort_type" to sortMethod?.trackingSortType,
                        "game_name" to gameName,
                        "tag_filter_set" to tagsFilterSet.filterGraffitiTags().getTrackingString(),
                        "freeform_tag_filter_set" to tagsFilterSet.filterFreeformTags().getTrackingString(),
                        "screen_name" to screenName,
                        "subscreen" to subscreen
                )
        )
    }

    /**
     * Unlike the apply event, the whole tag list goes into a single tag_filter_set without
     * splitting, and no screen name or subscreen is sent.
     */
    fun trackBrowseSortView(tagsFilterSet: List<Tag>, gameName: String?) {
        analyticsTracker.trackEvent(
                eventName = "browse_sort_view",
                properties = mutableMapOf(
                        "tag_filter_set" to tagsFilterSet.getTrackingString(),
                        "game_name" to gameName
                )
        )
    }

    companion object
}
