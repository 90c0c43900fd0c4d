/*
 * Four browse sort options, each mapped to an icon, a display name, a description and the stream
 * and game API sort values. toString and fromString form a round trip over the same four string
 * keys. getTrackingSortType reuses toString, so tracking values, persisted keys and parse keys are
 * all the same strings and must change together.
 */
package tv.twitch.android.shared.filterable.content

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.api.pub.GameSort
import tv.twitch.android.shared.api.pub.StreamSort

sealed class BrowseSortMethod : FilterableContentSortMethod {
    object ViewerHighToLow : BrowseSortMethod()
    object ViewerLowToHigh : BrowseSortMethod()
    object RecentlyStarted : BrowseSortMethod()
    object Relevance : BrowseSortMethod()

    @DrawableRes
    override fun getIconResId(): Int = when (this) {
        is BrowseSortMethod.ViewerHighToLow -> R.drawable.ic_sort_descending
        is BrowseSortMethod.ViewerLowToHigh -> R.drawable.ic_sort_ascending
        is BrowseSortMethod.RecentlyStarted -> R.drawable.ic_clock
        is BrowseSortMethod.Relevance -> R.drawable.ic_recommended
    }

    @StringRes
    override fun getDisplayNameResId(): Int = when (this) {
        is BrowseSortMethod.ViewerHighToLow -> StringsR.string.sort_method_stream_ccu_high_to_low_title
        is BrowseSortMethod.ViewerLowToHigh -> StringsR.string.sort_method_stream_ccu_low_to_high_title
        is BrowseSortMethod.RecentlyStarted -> StringsR.string.sort_method_stream_recently_started_title
        is BrowseSortMethod.Relevance -> StringsR.string.recommended_for_you
    }

    @StringRes
    override fun getDescriptionResId(): Int = when (this) {
        is BrowseSortMethod.ViewerHighToLow,
        is BrowseSortMethod.ViewerLowToHigh -> StringsR.string.sort_method_stream_show_channel_based_on_ccu_desc
        is BrowseSortMethod.RecentlyStarted -> StringsR.string.sort_method_stream_recently_started_desc
        is BrowseSortMethod.Relevance -> StringsR.string.recommended_sort_option_description
    }

    /**
     * Tracking reports the toString key, so renaming a key there changes tracked values as well as
     * what fromString accepts.
     */
    override fun getTrackingSortType(): String = toString()

    fun toStreamSort(): StreamSort {
        return when (this) {
            is ViewerHighToLow -> StreamSort.VIEWER_COUNT
            is ViewerLowToHigh -> StreamSort.VIEWER_COUNT_ASC
            is RecentlyStarted -> StreamSort.RECENT
            is Relevance -> StreamSort.RELEVANCE
        }
    }

    /**
     * Only ViewerHighToLow and Relevance have game equivalents; ViewerLowToHigh and
     * RecentlyStarted return null, so callers must handle a missing game sort.
     */
    fun toGameSort(): GameSort? {
        return when (this) {
            is ViewerHighToLow -> GameSort.VIEWER_COUNT
            is Relevance -> GameSort.RELEVANCE
            else -> null
        }
    }

    override fun toString(): String {
        return when (this) {
            is ViewerHighToLow -> "VIEWER_COUNT"
            is ViewerLowToHigh -> "VIEWER_COUNT_ASC"
            is RecentlyStarted -> "RECENT"
            is Relevance -> "RELEVANCE"
        }
    }

    companion object {
        /**
         * Inverse of toString: "RECENT" gives RecentlyStarted, while null, "recent" or any other
         * unmatched string gives null, because matching is exact and case-sensitive.
         */
        fun fromString(name: String?): BrowseSortMethod? {
            return when (name) {
                "VIEWER_COUNT" -> ViewerHighToLow
                "VIEWER_COUNT_ASC" -> ViewerLowToHigh
                "RECENT" -> RecentlyStarted
                "RELEVANCE" -> Relevance
                else -> null
            }
        }
    }
}
