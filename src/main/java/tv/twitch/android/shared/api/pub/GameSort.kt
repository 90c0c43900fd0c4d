package tv.twitch.android.shared.api.pub

/**
 * UNKNOWN is last; values added before it shift its ordinal.
 */
enum class GameSort {
    VIEWER_COUNT,
    RELEVANCE,

    /**
     * sort type not mapped yet
     */
    UNKNOWN
}
