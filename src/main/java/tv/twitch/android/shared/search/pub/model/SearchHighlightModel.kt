package tv.twitch.android.shared.search.pub.model

/**
 * The part [start, end) of a suggestion's text that matches what the user typed.
 */
data class SearchHighlightModel(
    val start: Int,
    val end: Int
)
