package tv.twitch.android.shared.watchpartysdk.playback.options

/**
 * A subtitle track of the watch party content: its id and BCP 47 language code.
 */
data class SubtitleTrack(val id: String, val languageCode: String)
