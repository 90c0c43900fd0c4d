package tv.twitch.android.models.player

/**
 * What made the player seek, for tracking.
 */
enum class SeekTrigger(val trackingValue: String?) {
    SEEKBAR("seekbar"),
    SEEK_MODAL("seek_modal"),
    FORWARD_BUTTON("forward_button"),
    BACK_BUTTON("back_button"),
    /** Not tracked. */
    UNSPECIFIED(null)
}
