/*
 * Runs a bottom-sheet settings screen for watch-party audio. It covers volume and mute for the
 * prime video content and for the streamer, plus subtitle and audio-track choice. Calls from
 * outside, view events and picks from the two adapter binders all become UpdateEvents pushed into
 * one AudioAndSubtitlesStateUpdater. Each resulting state is bound to both adapters and rendered
 * on the view. The same updates are also reported outward as AudioSettingsEvent through
 * audioSettingsEventObserver. The updater leaves Uninitialized only on ChannelInfoUpdated, so
 * setChannel must come before the other setters, or their updates are dropped.
 */
package tv.twitch.android.feature.theatre.watchparty.audio

import io.reactivex.Flowable
import io.reactivex.Maybe
import java.util.Locale
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.theatre.watchparty.PrimeVideoPlayerPropertiesModel
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.registerBottomSheetWithViewDelegateFactory
import tv.twitch.android.shared.watchpartysdk.playback.options.AudioTrack
import tv.twitch.android.shared.watchpartysdk.playback.options.SubtitleTrack

class AudioAndSubtitlesSettingsPresenter @Inject constructor(
    private val audioTracksAdapterBinder: AudioTracksAdapterBinder,
    private val subtitlesAdapterBinder: SubtitlesAdapterBinder,
    private val theatreLayoutPreferences: TheatreLayoutPreferences,
    private val viewFactory: AudioSettingsViewDelegateFactory,
) : RxPresenter<AudioAndSubtitlesSettingsPresenter.State, AudioAndSubtitlesSettingsViewDelegate>() {

    /**
     * Single holder of screen state, shared by every push below and read by both the render path
     * and audioSettingsEventObserver.
     */
    private val stateUpdater = AudioAndSubtitlesStateUpdater(initialState = State.Uninitialized)

    init {
        registerStateUpdater(stateUpdater)
        registerViewFactory(viewFactory)
        // Subscribed without a DisposeOn, so this stays active for the presenter's lifetime and
        // re-renders whenever either the view or the state changes.
        viewAndStateObserver().directSubscribe { (viewDelegate, state) ->
            onPresenterStateChanged(viewDelegate, state)
        }
    }

    override fun attach(viewDelegate: AudioAndSubtitlesSettingsViewDelegate) {
        // Adapters are handed to the view on each attach, before any event subscriptions are made.
        viewDelegate.setAudioTrackAdapter(audioTracksAdapterBinder.adapter)
        viewDelegate.setSubtitlesAdapter(subtitlesAdapterBinder.adapter)

        // These subscriptions end on VIEW_DETACHED, so each attach subscribes again without piling
        // up listeners.
        viewDelegate.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
            onViewEventReceived(event)
        }
        audioTracksAdapterBinder.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is AudioTracksAdapterBinder.Event.AudioOptionSelected -> {
                    // The language code is saved to preferences before the state update, so the
                    // choice is stored even though the state update is dropped while
                    // Uninitialized.
                    theatreLayoutPreferences.selectedWatchPartyAudioTrack = event.model.languageCode

                    stateUpdater.pushStateUpdate(UpdateEvent.AudioTrackOptionSelected(event.model))
                }
            }
        }
        subtitlesAdapterBinder.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is SubtitlesAdapterBinder.Event.SubtitleOptionSelected -> {
                    // NoSubtitles is stored as null, so an empty preference means subtitles off.
                    theatreLayoutPreferences.selectedWatchPartySubtitleTrack = when (event.model) {
                        SubtitleModel.NoSubtitles -> null
                        is SubtitleModel.SubtitleLanguage -> event.model.languageCode
                    }

                    stateUpdater.pushStateUpdate(UpdateEvent.SubtitleOptionSelected(event.model))
                }
            }
        }

        super.attach(viewDelegate)
    }

    fun registerBottomSheet(bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate) {
        // Hooks the view factory to the given bottom-sheet behavior, with the flag passed as true.
        registerBottomSheetWithViewDelegateFactory(viewFactory, bottomSheetBehaviorViewDelegate, true)
    }

    fun setChannel(channel: ChannelInfo) {
        // This is the only event that takes the state out of Uninitialized.
        stateUpdater.pushStateUpdate(UpdateEvent.ChannelInfoUpdated(channel))
    }

    fun setStreamerVolume(volume: Float) {
        stateUpdater.pushStateUpdate(UpdateEvent.StreamerVolumeChanged(volume))
    }

    fun setPrimeContentVolumeAndSubtitles(properties: PrimeVideoPlayerPropertiesModel) {
        val primeContentVolume = properties.volume
        // NoSubtitles always comes first, so the list has at least one entry; for example, two
        // prime subtitle tracks give a list of three.
        val subtitles: MutableList<SubtitleModel> = mutableListOf(SubtitleModel.NoSubtitles)
        subtitles.addAll(properties.subtitles.map { track ->
            SubtitleModel.SubtitleLanguage(track.id, track.languageCode)
        })
        // With no selected prime subtitle, the selection falls back to the NoSubtitles entry that
        // heads the list.
        val selectedSubtitle = if (properties.selectedSubtitle != null) {
            SubtitleModel.SubtitleLanguage(
                properties.selectedSubtitle.id,
                properties.selectedSubtitle.languageCode
            )
        } else {
            SubtitleModel.NoSubtitles
        }
        val audioTracks = properties.audioTracks
        val selectedAudioTrack = properties.selectedAudioTrack

        // If this arrives while still Uninitialized, the updater drops it, and these tracks will
        // not appear later.
        stateUpdater.pushStateUpdate(
            UpdateEvent.VolumeAndSubtitlesInitialized(
                primeContentVolume,
                subtitles.toList(),
                selectedSubtitle,
                audioTracks,
                selectedAudioTrack
            )
        )
    }

    fun showAudioAndSubtitlesSettings() {
        viewFactory.inflate()
    }

    fun audioSettingsEventObserver(): Flowable<AudioSettingsEvent> {
        // Each update reported by the state updater is mapped to an outward event. Updates that
        // only feed the screen (channel info, initialization) become Maybe.empty, so subscribers
        // never see them. StreamerVolumeChanged pushed by setStreamerVolume is also re-emitted
        // here. A NoSubtitles pick is emitted as SubtitlesChanged(null).
        return stateUpdater.sideEffectObserver.flatMapMaybe { (_, _, sideEffect) ->
            val event: AudioSettingsEvent? = when (sideEffect) {
                is UpdateEvent.PrimeVideoMuteChanged -> AudioSettingsEvent.PrimeVideoMuteChanged(sideEffect.isMuted)
                is UpdateEvent.PrimeVideoVolumeChanged -> AudioSettingsEvent.PrimeVideoVolumeChanged(
                    sideEffect.volume)
                is UpdateEvent.StreamerMuteChanged -> AudioSettingsEvent.StreamerMuteChanged(sideEffect.isMuted)
                is UpdateEvent.StreamerVolumeChanged -> AudioSettingsEvent.StreamerVolumeChanged(sideEffect.volume)
                is UpdateEvent.ChannelInfoUpdated -> null
                is UpdateEvent.VolumeAndSubtitlesInitialized -> null
                is UpdateEvent.AudioTrackOptionSelected -> AudioSettingsEvent.AudioTrackChanged(sideEffect.audioOption)
                is UpdateEvent.SubtitleOptionSelected -> AudioSettingsEvent.SubtitlesChanged(
                    when (val subtitle = sideEffect.subtitle) {
                        is SubtitleModel.NoSubtitles -> null
                        is SubtitleModel.SubtitleLanguage -> SubtitleTrack(
                            subtitle.languageDisplayName,
                            subtitle.languageCode
                        )
                    }
                )
            }

            if (event != null) {
                return@flatMapMaybe Maybe.just(event)
            }

            Maybe.empty<AudioSettingsEvent>()
        }
    }

    /**
     * In Uninitialized the adapters are left as they are, but the view still renders the state.
     */
    private fun onPresenterStateChanged(viewDelegate: AudioAndSubtitlesSettingsViewDelegate, state: State) {
        when (state) {
            is State.Uninitialized -> { /* NO-OP */
            }
            is State.AudioAndSubtitles -> {
                // Each subtitle row is marked selected when it equals state.selectedSubtitle.
                subtitlesAdapterBinder.bindSubtitleOptions(
                    state.subtitles.map { subtitle ->
                        SubtitlesViewModel(
                            isSelected = subtitle == state.selectedSubtitle,
                            subtitle = subtitle
                        )
                    }
                )
                // Locales for every track are built once per state, so each row can be compared
                // with all tracks.
                val audioLocales = state.audioTracks.map { track ->
                    Locale.forLanguageTag(track.languageCode)
                }

                audioTracksAdapterBinder.bindAudioOptions(
                    state.audioTracks.map { track ->
                        val audioLocale = Locale.forLanguageTag(track.languageCode)
                        // The second argument decides whether the row shows the country as well as
                        // the language.
                        AudioTrackViewModel(
                            track == state.selectedAudioTrack,
                            shouldShowCountry(audioLocale, audioLocales),
                            track
                        )
                    }
                )
            }
        }

        viewDelegate.render(state)
    }

    /**
     * Returns true when some track shares this language but has another country. For example,
     * en-US and en-GB both give true, while en-US alongside fr-FR gives false. The track's own
     * locale never matches itself because its country is equal. An empty list returns false.
     */
    private fun shouldShowCountry(audioOption: Locale, audioOption2: List<Locale>): Boolean {
        if (audioOption2.isEmpty()) return false

        return audioOption2.any { locale ->
            audioOption.language == locale.language && audioOption.country != locale.country
        }
    }

    private fun onViewEventReceived(event: AudioAndSubtitlesSettingsViewDelegate.Event) {
        when (event) {
            is AudioAndSubtitlesSettingsViewDelegate.Event.PrimeVideoAudioLevelChanged -> {
                // The updater also derives the mute flag from this value, so moving the slider to
                // zero mutes.
                stateUpdater.pushStateUpdate(UpdateEvent.PrimeVideoVolumeChanged(event.currentValue))
            }
            is AudioAndSubtitlesSettingsViewDelegate.Event.PrimeVideoAudioMuteChanged -> {
                stateUpdater.pushStateUpdate(UpdateEvent.PrimeVideoMuteChanged(event.isMuted))
            }
            is AudioAndSubtitlesSettingsViewDelegate.Event.StreamerAudioLevelChanged -> {
                stateUpdater.pushStateUpdate(UpdateEvent.StreamerVolumeChanged(event.currentValue))
            }
            is AudioAndSubtitlesSettingsViewDelegate.Event.StreamerAudioMuteChanged -> {
                stateUpdater.pushStateUpdate(UpdateEvent.StreamerMuteChanged(event.isMuted))
            }
            AudioAndSubtitlesSettingsViewDelegate.Event.DismissButtonClicked -> {
                // Dismissing detaches the view through the factory and leaves the state as it is.
                viewFactory.detach()
            }
        }
    }

    /**
     * Uninitialized means no channel yet; AudioAndSubtitles holds everything the view renders.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Uninitialized : State()
        data class AudioAndSubtitles(
            val channel: ChannelInfo,
            val primeVideoAudio: AudioSetting,
            val streamerAudio: AudioSetting,
            val subtitles: List<SubtitleModel>,
            val selectedSubtitle: SubtitleModel,
            val audioTracks: List<AudioTrack>,
            val selectedAudioTrack: AudioTrack?,
        ) : State()
    }

    /**
     * Volume and mute are kept separately, so an explicit mute keeps the last volume.
     */
    data class AudioSetting(
        val isMuted: Boolean,
        val volume: Float,
    )

    /**
     * Inputs to AudioAndSubtitlesStateUpdater, also replayed as side effects for
     * audioSettingsEventObserver.
     */
    sealed class UpdateEvent : StateUpdateEvent {
        data class ChannelInfoUpdated(val channel: ChannelInfo) : UpdateEvent()
        data class PrimeVideoVolumeChanged(val volume: Float) : UpdateEvent()
        data class StreamerVolumeChanged(val volume: Float) : UpdateEvent()
        data class PrimeVideoMuteChanged(val isMuted: Boolean) : UpdateEvent()
        data class StreamerMuteChanged(val isMuted: Boolean) : UpdateEvent()
        data class VolumeAndSubtitlesInitialized(
            val primeContentVolume: Float,
            val subtitles: List<SubtitleModel>,
            val selectedSubtitle: SubtitleModel,
            val audioTracks: List<AudioTrack>,
            val selectedAudioTrack: AudioTrack?,
        ) : UpdateEvent()

        data class SubtitleOptionSelected(val subtitle: SubtitleModel) : UpdateEvent()
        data class AudioTrackOptionSelected(val audioOption: AudioTrack) : UpdateEvent()
    }

    /**
     * Outward events for the player; only the user-facing changes are mapped to these.
     */
    sealed class AudioSettingsEvent {
        data class PrimeVideoMuteChanged(val isMuted: Boolean) : AudioSettingsEvent()
        data class PrimeVideoVolumeChanged(val volume: Float) : AudioSettingsEvent()
        data class StreamerMuteChanged(val isMuted: Boolean) : AudioSettingsEvent()
        data class StreamerVolumeChanged(val volume: Float) : AudioSettingsEvent()
        data class SubtitlesChanged(val subtitle: SubtitleTrack?) : AudioSettingsEvent()
        data class AudioTrackChanged(val audioTrack: AudioTrack?) : AudioSettingsEvent()
    }

    companion object
}
