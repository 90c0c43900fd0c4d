package tv.twitch.android.models

/**
 * Why an item was placed in a discovery shelf.
 */
enum class SourceType {
    Promotion,
    Recommended,
    Sponsored,
    Popular,
    UnknownSourceType
}
