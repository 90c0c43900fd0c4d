package tv.twitch.android.shared.watchpartysdk.playback

import tv.twitch.android.shared.watchpartysdk.wrapper.RothkoPlayer

/**
 * Reads the player's current position each time [position] is asked for.
 */
class PlaybackPositionProvider(private val rothkoPlayer: RothkoPlayer) {
    val position: Long
        get() = rothkoPlayer.getPlaybackPosition().positionMillis
}
