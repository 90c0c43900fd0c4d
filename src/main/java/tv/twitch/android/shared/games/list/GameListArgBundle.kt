package tv.twitch.android.shared.games.list

import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.shared.filterable.content.BrowseSortMethod

/**
 * The arguments of a games list query: the tag filter and the sort.
 */
data class GameListArgBundle(val tags: List<CuratedTag>, private val sortOption: BrowseSortMethod) {
    val sort: BrowseSortMethod
        get() = sortOption
}
