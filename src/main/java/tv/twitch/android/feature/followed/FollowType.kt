package tv.twitch.android.feature.followed

/**
 * The kinds of content the following page fetches; each fetcher caches its pages under one.
 */
enum class FollowType {
    LIVE_VIDEO,
    RECOMMENDED_CHANNEL,
    OFFLINE_CHANNEL,
    RESUME_WATCHING
}
