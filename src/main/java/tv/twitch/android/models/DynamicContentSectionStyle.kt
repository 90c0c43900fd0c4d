package tv.twitch.android.models

/**
 * How a dynamic content shelf lays out its items.
 */
enum class DynamicContentSectionStyle {
    AUTOPLAY_CAROUSEL,
    LARGE_CAROUSEL,
    VERTICAL_LIST_COMPACT,
    VERTICAL_LIST_LARGE,
    BROWSE_VERTICALS,
    CLIPFINITY
}
