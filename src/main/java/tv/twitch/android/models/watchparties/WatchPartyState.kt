package tv.twitch.android.models.watchparties

/**
 * The state of a watch party session. It is online while the hype-in countdown or the playback
 * runs.
 */
enum class WatchPartyState {
    HYPE_IN,
    IN_PROGRESS,
    OFFLINE,
    UNKNOWN;

    fun isOnline(): Boolean = this == HYPE_IN || this == IN_PROGRESS
}
