package tv.twitch.android.shared.filterable.content

/**
 * Where the tag filter of a filterable page runs: inside one category, or across browse.
 */
enum class TagFilterContext {
    Category,
    Browse
}
