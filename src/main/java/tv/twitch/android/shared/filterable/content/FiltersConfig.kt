/*
 * Holds the fixed page setup of a filterable screen and maps a page position to that page's ids,
 * images, texts and tracking string. Every position lookup indexes contentTypes, the provider
 * map's keys in iteration order, so the map's order alone decides which page sits at which
 * position. Each lookup is an exhaustive when over FilterableContentType that returns one value
 * per type.
 */
package tv.twitch.android.shared.filterable.content

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.models.NavTag
import tv.twitch.android.shared.filterable.content.R

/**
 * The pages of a filterable screen (browse or a category), in order, with the page to open first
 * and the tag the screen was opened with. Position n is the nth entry of [contentTypeProvidersMap];
 * the position lookups give that page's view ids, texts and tracking name.
 *
 * The pre-selected tag and the deep-link tag id are each handed out once ([consumePreSelectedTag],
 * [consumeDeeplinkTagId]), so they apply to the first tag selector only.
 */
class FiltersConfig(
    pageProviders: Map<FilterableContentType, FilterableContentProvider>,
    initialPageIndex: Int,
    val tagFilterContext: TagFilterContext,
    private var preselectedTag: Tag?,
    preselectedNavTag: NavTag?,
    private var trackingTagName: String?
) {
    /**
     * This is the same map instance that was passed in. Its key order must stay the one
     * contentTypes was taken from, or positions and pages fall out of step.
     */
    val contentTypeProvidersMap: Map<FilterableContentType, FilterableContentProvider> = pageProviders
    /**
     * The index is not range-checked here. Any position later passed to a lookup below must lie in
     * 0 until the number of pages.
     */
    val defaultContentPosition: Int = initialPageIndex
    val navTag: NavTag? = preselectedNavTag

    /**
     * A snapshot of the key order, taken once at construction. A position outside its range throws
     * IndexOutOfBoundsException. Example: for keys Streams, Videos, position 1 resolves to Videos.
     */
    private val contentTypes = pageProviders.keys.toList()

    /**
     * also yields the value held before its block runs. So the first call returns the tag, the
     * field is then cleared, and every later call returns null.
     */
    fun consumePreSelectedTag(): Tag? = preselectedTag.also { preselectedTag = null }

    /**
     * The same read-once pattern: the tracking tag name is handed out once as the deep-link tag
     * id, and then null.
     */
    fun consumeDeeplinkTagId(): String? = trackingTagName.also { trackingTagName = null }

    /**
     * Being an expression over the enum, this when must cover every type, so adding a content type
     * requires a branch here and in each lookup below. Example: if the map starts with Streams,
     * position 0 gives live_channels.
     */
    fun getTrackingContentTypeString(position: Int): String = when (contentTypes[position]) {
        FilterableContentType.Categories -> "categories"
        FilterableContentType.Streams -> "live_channels"
        FilterableContentType.Videos -> "videos"
        FilterableContentType.Clips -> "clips"
    }

    @IdRes
    fun getRecyclerViewUITestId(position: Int): Int = when (contentTypes[position]) {
        FilterableContentType.Categories -> CoreResourcesR.id.filterable_categories_gridview
        FilterableContentType.Streams -> CoreResourcesR.id.filterable_livestream_gridview
        FilterableContentType.Videos -> CoreResourcesR.id.filterable_videos_gridview
        FilterableContentType.Clips -> CoreResourcesR.id.filterable_clips_gridview
    }

    @IdRes
    fun getFabBadgeTextViewUiTestId(position: Int): Int = when (contentTypes[position]) {
        FilterableContentType.Categories -> CoreResourcesR.id.filterable_categories_sort_badge
        FilterableContentType.Streams -> CoreResourcesR.id.filterable_livestream_sort_badge
        FilterableContentType.Videos -> CoreResourcesR.id.filterable_videos_sort_badge
        FilterableContentType.Clips -> CoreResourcesR.id.filterable_clips_sort_badge
    }

    @IdRes
    fun getSortAndFilterButtonTestId(position: Int): Int = when (contentTypes[position]) {
        FilterableContentType.Categories -> CoreResourcesR.id.filterable_categories_sort_button
        FilterableContentType.Streams -> CoreResourcesR.id.filterable_livestream_sort_button
        FilterableContentType.Videos -> CoreResourcesR.id.filterable_videos_sort_button
        FilterableContentType.Clips -> CoreResourcesR.id.filterable_clips_sort_button
    }

    @DrawableRes
    fun getNoContentConfigDrawableResId(position: Int): Int = when (contentTypes[position]) {
        FilterableContentType.Categories, FilterableContentType.Streams -> CoreResourcesR.drawable.spot_discover_large
        FilterableContentType.Videos, FilterableContentType.Clips -> CoreResourcesR.drawable.error_sadmonitor
    }

    @StringRes
    fun getNoContentConfigTitleStringResId(position: Int): Int = when (contentTypes[position]) {
        FilterableContentType.Categories -> R.string.filterable_no_categories
        FilterableContentType.Streams -> R.string.filterable_no_live_channels
        FilterableContentType.Videos -> R.string.filterable_no_videos
        FilterableContentType.Clips -> R.string.filterable_no_clips
    }

    @StringRes
    fun getPageTitleStringRes(position: Int): Int = when (contentTypes[position]) {
        FilterableContentType.Categories -> R.string.filterable_tab_categories
        FilterableContentType.Streams -> R.string.filterable_tab_live_channels
        FilterableContentType.Videos -> R.string.filterable_tab_videos
        FilterableContentType.Clips -> R.string.filterable_tab_clips
    }
}
