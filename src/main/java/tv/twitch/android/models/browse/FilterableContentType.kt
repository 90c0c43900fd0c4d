package tv.twitch.android.models.browse

/**
 * The kinds of content a browse or category page lists, one page each, in page order.
 */
enum class FilterableContentType {
    Categories,
    Streams,
    Videos,
    Clips
}
