package tv.twitch.android.shared.player.overlay.stream

/** Which controls a stream's overlay shows: alone, or as the main or a secondary stream of a multi-stream view. */
enum class StreamOverlayConfiguration {
    SingleStream,
    MultiStreamPrimary,
    MultiStreamSecondary
}
