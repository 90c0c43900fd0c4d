package tv.twitch.android.models.watchparties

/**
 * The kind of title a watch party plays.
 */
enum class WatchPartyItemType {
    MOVIE,
    EPISODE,
    SERIES,
    SEASON,
    UNKNOWN
}
