package tv.twitch.android.models.streams

/**
 * The software or service a broadcast comes from, as sent in tracking in lower case.
 */
enum class BroadcasterPlatform {
    VODCAST
}
