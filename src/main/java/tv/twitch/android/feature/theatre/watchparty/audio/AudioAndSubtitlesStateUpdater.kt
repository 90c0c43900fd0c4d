/*
 * Reduces each UpdateEvent and the current screen state into the next State for the audio and
 * subtitles settings presenter. Only ChannelInfoUpdated can leave Uninitialized, by building a
 * default AudioAndSubtitles. Every other event copies an AudioAndSubtitles state with its own
 * fields changed and returns Uninitialized unchanged, so such events are lost if they come before
 * the channel. Volume events also set the mute flag from the volume.
 */
package tv.twitch.android.feature.theatre.watchparty.audio

import tv.twitch.android.core.mvp.presenter.StateUpdater

/**
 * The constructor only accepts Uninitialized, so every updater starts without a channel.
 */
class AudioAndSubtitlesStateUpdater(initialState: AudioAndSubtitlesSettingsPresenter.State.Uninitialized) :
    StateUpdater<AudioAndSubtitlesSettingsPresenter.State, AudioAndSubtitlesSettingsPresenter.UpdateEvent>(
        initialState = initialState
    ) {

    override fun processStateUpdate(
        currentState: AudioAndSubtitlesSettingsPresenter.State,
        updateEvent: AudioAndSubtitlesSettingsPresenter.UpdateEvent
    ): AudioAndSubtitlesSettingsPresenter.State {
        return when (updateEvent) {
            is AudioAndSubtitlesSettingsPresenter.UpdateEvent.ChannelInfoUpdated -> {
                when (currentState) {
                    is AudioAndSubtitlesSettingsPresenter.State.AudioAndSubtitles -> {
                        // A new channel replaces only the channel and keeps the volumes, tracks
                        // and selections already held.
                        currentState.copy(channel = updateEvent.channel)
                    }
                    AudioAndSubtitlesSettingsPresenter.State.Uninitialized -> {
                        // The defaults are both sources unmuted at volume 1.0, subtitles limited
                        // to NoSubtitles with it selected, and no audio tracks.
                        AudioAndSubtitlesSettingsPresenter.State.AudioAndSubtitles(
                            channel = updateEvent.channel,
                            primeVideoAudio = AudioAndSubtitlesSettingsPresenter.AudioSetting(
                                isMuted = false,
                                volume = 1.0f
                            ),
                            streamerAudio = AudioAndSubtitlesSettingsPresenter.AudioSetting(
                                isMuted = false,
                                volume = 1.0f
                            ),
                            subtitles = listOf(SubtitleModel.NoSubtitles),
                            selectedSubtitle = SubtitleModel.NoSubtitles,
                            audioTracks = listOf(),
                            selectedAudioTrack = null
                        )
                    }
                }
            }

            is AudioAndSubtitlesSettingsPresenter.UpdateEvent.PrimeVideoMuteChanged -> {
                when (currentState) {
                    is AudioAndSubtitlesSettingsPresenter.State.AudioAndSubtitles -> {
                        currentState.copy(
                            primeVideoAudio = currentState.primeVideoAudio.copy(
                                isMuted = updateEvent.isMuted
                            )
                        )
                    }
                    AudioAndSubtitlesSettingsPresenter.State.Uninitialized -> {
                        // A mute change before the channel is known is discarded, not queued.
                        AudioAndSubtitlesSettingsPresenter.State.Uninitialized
                    }
                }
            }

            is AudioAndSubtitlesSettingsPresenter.UpdateEvent.PrimeVideoVolumeChanged -> {
                when (currentState) {
                    is AudioAndSubtitlesSettingsPresenter.State.AudioAndSubtitles -> {
                        // Mute follows the volume: 0.0 or any negative value gives isMuted true,
                        // while 0.4 gives false. So raising the slider from zero unmutes.
                        currentState.copy(
                            primeVideoAudio = currentState.primeVideoAudio.copy(
                                isMuted = updateEvent.volume <= 0,
                                volume = updateEvent.volume
                            )
                        )
                    }
                    AudioAndSubtitlesSettingsPresenter.State.Uninitialized -> {
                        AudioAndSubtitlesSettingsPresenter.State.Uninitialized
                    }
                }
            }

            is AudioAndSubtitlesSettingsPresenter.UpdateEvent.StreamerMuteChanged -> {
                when (currentState) {
                    is AudioAndSubtitlesSettingsPresenter.State.AudioAndSubtitles -> {
                        currentState.copy(
                            streamerAudio = currentState.streamerAudio.copy(
                                isMuted = updateEvent.isMuted
                            )
                        )
                    }
                    AudioAndSubtitlesSettingsPresenter.State.Uninitialized -> {
                        AudioAndSubtitlesSettingsPresenter.State.Uninitialized
                    }
                }
            }

            is AudioAndSubtitlesSettingsPresenter.UpdateEvent.StreamerVolumeChanged -> {
                when (currentState) {
                    is AudioAndSubtitlesSettingsPresenter.State.AudioAndSubtitles -> {
                        // Same rule for the streamer: for example, 0.0 mutes and 0.7 unmutes while
                        // storing 0.7.
                        currentState.copy(
                            streamerAudio = currentState.streamerAudio.copy(
                                isMuted = updateEvent.volume <= 0,
                                volume = updateEvent.volume
                            )
                        )
                    }
                    AudioAndSubtitlesSettingsPresenter.State.Uninitialized -> {
                        AudioAndSubtitlesSettingsPresenter.State.Uninitialized
                    }
                }
            }

            is AudioAndSubtitlesSettingsPresenter.UpdateEvent.SubtitleOptionSelected -> {
                when (currentState) {
                    is AudioAndSubtitlesSettingsPresenter.State.AudioAndSubtitles -> {
                        // The selection is replaced without checking that it is in the subtitles
                        // list.
                        currentState.copy(selectedSubtitle = updateEvent.subtitle)
                    }
                    AudioAndSubtitlesSettingsPresenter.State.Uninitialized -> {
                        AudioAndSubtitlesSettingsPresenter.State.Uninitialized
                    }
                }
            }

            is AudioAndSubtitlesSettingsPresenter.UpdateEvent.VolumeAndSubtitlesInitialized -> {
                when (currentState) {
                    is AudioAndSubtitlesSettingsPresenter.State.AudioAndSubtitles -> {
                        // Initialization sets the prime volume but keeps its mute flag. For
                        // example, a muted state with primeContentVolume 0.5 stays muted at 0.5.
                        // Streamer audio and the channel are untouched.
                        currentState.copy(
                            primeVideoAudio = currentState.primeVideoAudio.copy(
                                volume = updateEvent.primeContentVolume
                            ),
                            subtitles = updateEvent.subtitles,
                            selectedSubtitle = updateEvent.selectedSubtitle,
                            audioTracks = updateEvent.audioTracks,
                            selectedAudioTrack = updateEvent.selectedAudioTrack
                        )
                    }
                    AudioAndSubtitlesSettingsPresenter.State.Uninitialized -> {
                        // Dropped here, so a later ChannelInfoUpdated starts from the defaults
                        // rather than these tracks.
                        AudioAndSubtitlesSettingsPresenter.State.Uninitialized
                    }
                }
            }

            is AudioAndSubtitlesSettingsPresenter.UpdateEvent.AudioTrackOptionSelected -> {
                when (currentState) {
                    is AudioAndSubtitlesSettingsPresenter.State.AudioAndSubtitles -> {
                        // The selected track is replaced without checking that it is in
                        // audioTracks.
                        currentState.copy(selectedAudioTrack = updateEvent.audioOption)
                    }
                    AudioAndSubtitlesSettingsPresenter.State.Uninitialized -> {
                        AudioAndSubtitlesSettingsPresenter.State.Uninitialized
                    }
                }
            }
        }
    }
}
