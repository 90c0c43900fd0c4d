/*
 * Named sort orders for streams, including an UNKNOWN value.
 */
package tv.twitch.android.shared.api.pub

enum class StreamSort {
    VIEWER_COUNT,
    VIEWER_COUNT_ASC,
    RECENT,
    RELEVANCE,
    CSGO_SKILL,
    LOL_SUMMONER_RANK,
    UNKNOWN
}
