package tv.twitch.android.models.multistream

/**
 * A multi-stream layout has one primary player (the one with sound and chat) and secondary ones.
 */
enum class MultiStreamPlayerRole {
    PRIMARY,
    SECONDARY
}
