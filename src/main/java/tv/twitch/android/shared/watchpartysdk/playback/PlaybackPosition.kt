package tv.twitch.android.shared.watchpartysdk.playback

/**
 * Where the player is in the title, in milliseconds from its start.
 */
data class PlaybackPosition(val positionMillis: Long)
