package tv.twitch.android.models.clips

/**
 * The time window top clips are taken from.
 */
enum class ClipsDateFilter {
    LastDay,
    LastWeek,
    LastMonth,
    All
}
