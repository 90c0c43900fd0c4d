package tv.twitch.android.models.player

/**
 * What made the player seek, for tracking.
 */
enum class SeekTrigger {
    SEEKBAR,
    SEEK_MODAL,
    FORWARD_BUTTON,
    BACK_BUTTON,
    UNSPECIFIED
}
