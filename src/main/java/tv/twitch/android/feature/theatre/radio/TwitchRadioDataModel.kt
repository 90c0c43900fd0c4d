/*
 * Holds radio playback state: song name and ASIN, whether the song was displayed, ad and overlay
 * flags.
 */
package tv.twitch.android.feature.theatre.radio

data class TwitchRadioDataModel(
    val songName: String? = null,
    val songAsin: String? = null,
    val songHasBeenDisplayed: Boolean = false,
    val adPlaying: Boolean = false,
    val overlayShowing: Boolean = false,
)
