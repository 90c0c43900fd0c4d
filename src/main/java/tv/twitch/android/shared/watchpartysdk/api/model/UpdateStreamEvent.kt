package tv.twitch.android.shared.watchpartysdk.api.model

/**
 * The playback report sent to UpdateStream: playback started, still playing, or stopped.
 */
enum class UpdateStreamEvent {
    START,
    PLAY,
    STOP
}
