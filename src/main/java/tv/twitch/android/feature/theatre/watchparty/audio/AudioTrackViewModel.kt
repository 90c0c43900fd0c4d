/*
 * Holds one audio track row's selection flag, country-name display flag and track.
 */
package tv.twitch.android.feature.theatre.watchparty.audio

import tv.twitch.android.shared.watchpartysdk.playback.options.AudioTrack

data class AudioTrackViewModel(val isSelected: Boolean,
                               val showCountryDisplayName: Boolean,
                               val audioTrack: AudioTrack)
