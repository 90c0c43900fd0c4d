package tv.twitch.android.shared.filterable.content.filtersort.sort

import tv.twitch.android.shared.filterable.content.FilterableContentSortMethod

/**
 * The sort method a filterable list is ordered by.
 */
data class SortMethodSelection(val sortMethod: FilterableContentSortMethod)
