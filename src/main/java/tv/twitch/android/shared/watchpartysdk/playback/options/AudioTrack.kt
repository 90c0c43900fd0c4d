package tv.twitch.android.shared.watchpartysdk.playback.options

/**
 * An audio track of the watch party content, named by its BCP 47 language code and its [type].
 */
data class AudioTrack(val languageCode: String, val type: AudioTrackType)
