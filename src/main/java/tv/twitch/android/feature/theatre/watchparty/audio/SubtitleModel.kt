/*
 * A subtitle choice is either no subtitles or a language with a display name and code.
 */
package tv.twitch.android.feature.theatre.watchparty.audio

sealed class SubtitleModel {
    object NoSubtitles : SubtitleModel()
    data class SubtitleLanguage(
        val languageDisplayName: String,
        val languageCode: String
    ) : SubtitleModel()
}
