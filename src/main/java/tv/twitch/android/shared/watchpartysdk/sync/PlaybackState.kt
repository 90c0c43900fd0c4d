package tv.twitch.android.shared.watchpartysdk.sync

/**
 * The playback state a watch party sync update asks the player to be in.
 */
enum class PlaybackState {
    PLAYING,
    STOPPED
}
