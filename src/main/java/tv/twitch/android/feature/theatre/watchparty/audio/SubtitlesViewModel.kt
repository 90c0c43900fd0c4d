/*
 * Pairs a subtitle option with whether it is currently selected.
 */
package tv.twitch.android.feature.theatre.watchparty.audio

data class SubtitlesViewModel(
    val isSelected: Boolean,
    val subtitle: SubtitleModel
)
