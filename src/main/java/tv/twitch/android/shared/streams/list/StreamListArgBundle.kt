package tv.twitch.android.shared.streams.list

import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.filterable.content.BrowseSortMethod

/**
 * Data class to hold the arguments to query streams.
 */
data class StreamListArgBundle(val tags: List<Tag>, val sort: BrowseSortMethod)
