/*
 * Immutable value holding the name of a video player.
 */
package tv.twitch.android.feature.theatre.debug

data class VideoDebugStaticData(val playerName: String)
