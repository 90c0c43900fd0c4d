package tv.twitch.android.shared.player.core

/**
 * Why the player is buffering: the first load, a seek, a quality change, a replay from the start,
 * or an empty buffer while playing.
 */
enum class BufferReason {
    FIRST_LOAD,
    SEEK,
    QUALITY_CHANGE,
    REPLAY,
    BUFFER_EMPTY
}
