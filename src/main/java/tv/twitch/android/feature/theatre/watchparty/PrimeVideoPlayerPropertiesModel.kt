/*
 * Groups the player volume with the available subtitle and audio tracks and the selected one of
 * each, which may be null.
 */
package tv.twitch.android.feature.theatre.watchparty

import tv.twitch.android.shared.watchpartysdk.playback.options.AudioTrack
import tv.twitch.android.shared.watchpartysdk.playback.options.SubtitleTrack

data class PrimeVideoPlayerPropertiesModel(
    val volume: Float,
    val subtitles: List<SubtitleTrack>,
    val selectedSubtitle: SubtitleTrack?,
    val audioTracks: List<AudioTrack>,
    val selectedAudioTrack: AudioTrack?
)
