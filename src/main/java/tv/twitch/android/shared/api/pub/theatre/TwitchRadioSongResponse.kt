/*
 * Reply for the currently playing song, whose title and asin may each be null.
 */
package tv.twitch.android.shared.api.pub.theatre

data class TwitchRadioSongResponse(val title: String?, val asin: String?)
