/*
 * Decides whether playback should move into background audio and, if so, which of two modes to
 * use. Public entry points wait for a manifest that names an audio-only rendition and then push an
 * event into a state machine. The reducer gates that event on the current video-ad flag and the
 * audio device check, and the side effect runs either the seamless path, which reuses the live
 * player through the holder, or the legacy path, which starts a notification service through the
 * router. Lifecycle callbacks are turned into detach and return actions, but only when the
 * seamless experiment is on.
 */
package tv.twitch.android.shared.background.audio

import android.os.Bundle
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.routing.routers.BackgroundAudioRouter
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.audio.ads.AudioAdsPresenter
import tv.twitch.android.shared.background.audio.media.MediaNotificationPresenter
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.shared.player.presenters.PlayerPresenter
import tv.twitch.android.util.Optional

/**
 * The optional audio ads presenter may be empty, so every use of it goes through a nullable get.
 */
class BackgroundAudioPresenter @Inject constructor(
    private val audioDeviceManager: AudioDeviceManager,
    private val backgroundAudioRouter: BackgroundAudioRouter,
    theatreAdsStateProvider: TheatreAdsStateProvider,
    experimentHelper: ExperimentHelper,
    private val playerPresenter: PlayerPresenter,
    private val backgroundAudioPlayerHolder: BackgroundAudioPlayerHolder,
    private val audioAdsPresenter: Optional<AudioAdsPresenter>,
    private val mediaNotificationPresenter: MediaNotificationPresenter
) : RxPresenter<BackgroundAudioPresenter.State, BaseViewDelegate>() {

    sealed class BackgroundAudioType {
        object Legacy : BackgroundAudioType()
        object Seamless : BackgroundAudioType()
    }

    /**
     * Read once at construction, so the mode stays fixed for this presenter's lifetime even if the
     * experiment group changes later; the reducer and the action both use this single value.
     */
    private val isSeamlessBackgroundAudioEnabled: Boolean =
        experimentHelper.isInOnGroupForBinaryExperiment(Experiment.IMPROVED_BACKGROUND_AUDIO)

    /**
     * Carries what the legacy router needs to start its service; the seamless path ignores these
     * fields.
     */
    sealed class BackgroundAudio {
        abstract val channel: ChannelModel

        data class Live(
            val playbackSessionId: String,
            override val channel: ChannelModel,
            val audioOnlyName: String,
            val stream: StreamModel,
            val bundle: Bundle
        ) : BackgroundAudio()

        data class Vod(
            val playbackSessionId: String,
            override val channel: ChannelModel,
            val audioOnlyName: String,
            val vod: VodModel,
            val videoTime: Int?
        ) : BackgroundAudio()
    }

    sealed class Action : PresenterAction {
        data class StartBackgroundAudio(
            val backgroundAudio: BackgroundAudio,
            val isSeamlessBackgroundAudioEnabled: Boolean
        ) : Action()

        object DetachedSeamlessBackgroundAudio : Action()

        object ReturnFromBackgroundAudio : Action()
    }

    /**
     * Defaults to no active ad, so a start request that arrives before the ad provider first emits
     * is not blocked by ads.
     */
    data class State(val isVideoAdActive: Boolean = false) : PresenterState

    sealed class Event : StateUpdateEvent {
        data class OnVideoAdStateChanged(val isVideoAdActive: Boolean) : Event()

        object OnDestroy : Event()

        object OnActive : Event()

        data class MaybeStartBackgroundAudio(val backgroundAudio: BackgroundAudio) : Event()
    }

    private val stateMachine = StateMachine<State, Event, Action>(
        State(),
        sideEffect = { action ->
            when (action) {
                is Action.StartBackgroundAudio -> {
                    // The seamless branch never reads the Live or Vod payload, because it keeps
                    // the existing player running instead of starting a new service.
                    if (action.isSeamlessBackgroundAudioEnabled) {
                        enterSeamlessBackgroundAudio()
                    } else {
                        when (action.backgroundAudio) {
                            is BackgroundAudio.Live -> {
                                backgroundAudioRouter.startBackgroundAudioNotificationServiceForLive(
                                    action.backgroundAudio.playbackSessionId,
                                    action.backgroundAudio.channel,
                                    action.backgroundAudio.audioOnlyName,
                                    action.backgroundAudio.stream,
                                    action.backgroundAudio.bundle
                                )
                            }
                            is BackgroundAudio.Vod -> {
                                backgroundAudioRouter.startBackgroundAudioNotificationServiceForVod(
                                    action.backgroundAudio.playbackSessionId,
                                    action.backgroundAudio.channel,
                                    action.backgroundAudio.audioOnlyName,
                                    action.backgroundAudio.vod,
                                    action.backgroundAudio.videoTime
                                )
                            }
                        }
                        // The notification presenter is told about the mode change here on the
                        // legacy path. The seamless path calls it on entry.
                        mediaNotificationPresenter.onBackgroundAudioModeChanged(true)
                    }
                }
                // On destroy in seamless mode, the holder is told that the playback activity is
                // gone, while the components it already holds are left in place.
                Action.DetachedSeamlessBackgroundAudio -> backgroundAudioPlayerHolder.onPlaybackActivityDestroyed()
                Action.ReturnFromBackgroundAudio -> exitSeamlessBackgroundAudio()
            }
        },
        stateReducer = { state, event ->
            when (event) {
                is Event.OnVideoAdStateChanged ->
                    state.copy(isVideoAdActive = event.isVideoAdActive).noAction()
                is Event.MaybeStartBackgroundAudio ->
                    state.plus(
                        if (canStartBackgroundAudioNotificationService(state.isVideoAdActive)) {
                            // The experiment flag is copied into the action so the side effect and
                            // observeBackgroundAudioStarted choose the same mode from a single
                            // value.
                            Action.StartBackgroundAudio(
                                event.backgroundAudio,
                                isSeamlessBackgroundAudioEnabled = isSeamlessBackgroundAudioEnabled
                            )
                        } else {
                            // A null action means the event changes no state and nothing starts.
                            null
                        }
                    )
                // In legacy mode destroy produces no action.
                Event.OnDestroy ->
                    state.plus(
                        if (isSeamlessBackgroundAudioEnabled) {
                            Action.DetachedSeamlessBackgroundAudio
                        } else {
                            null
                        }
                    )
                // Returning to the active state leaves seamless mode, whether or not background
                // audio was ever entered.
                Event.OnActive ->
                    state.plus(
                        if (isSeamlessBackgroundAudioEnabled) {
                            Action.ReturnFromBackgroundAudio
                        } else {
                            null
                        }
                    )
            }
        }
    )

    init {
        // The state machine is registered before the ad subscription below begins pushing events
        // into it.
        registerStateMachine(stateMachine)
        theatreAdsStateProvider.isVideoAdActive()
            .directSubscribe { isVideoAdActive -> stateMachine.pushEvent(Event.OnVideoAdStateChanged(isVideoAdActive)) }
    }

    /**
     * Emits only for start requests that passed the ad and device gate, mapped to the mode in use;
     * rejected requests emit nothing here.
     */
    fun observeBackgroundAudioStarted(): Flowable<BackgroundAudioType> {
        return stateMachine.observeActions()
            .ofType(Action.StartBackgroundAudio::class.java)
            .map {
                if (it.isSeamlessBackgroundAudioEnabled) {
                    BackgroundAudioType.Seamless
                } else {
                    BackgroundAudioType.Legacy
                }
            }
    }

    fun maybeStartBackgroundAudioForLive(
        manifestObservable: Observable<ManifestResponse>,
        channel: ChannelModel,
        stream: StreamModel,
        extras: Bundle,
        playbackSessionId: String
    ) {
        // Each call makes a new subscription that pushes at most one event, because
        // getAudioOnlyName takes only the first manifest response.
        manifestObservable.getAudioOnlyName().directSubscribe { audioOnlyName ->
            stateMachine.pushEvent(
                Event.MaybeStartBackgroundAudio(
                    BackgroundAudio.Live(
                        playbackSessionId,
                        channel,
                        audioOnlyName,
                        stream,
                        extras
                    )
                )
            )
        }
    }

    /**
     * currentVideoTimeInMis is passed through unchanged as videoTime, and null is allowed.
     */
    fun maybeStartBackgroundAudioForVod(
        manifestObservable: Observable<ManifestResponse>,
        channel: ChannelModel,
        vod: VodModel,
        currentVideoTimeInMis: Int?,
        playbackSessionId: String
    ) {
        manifestObservable.getAudioOnlyName().directSubscribe { audioOnlyName ->
            stateMachine.pushEvent(
                Event.MaybeStartBackgroundAudio(
                    BackgroundAudio.Vod(
                        playbackSessionId,
                        channel,
                        audioOnlyName,
                        vod,
                        currentVideoTimeInMis
                    )
                )
            )
        }
    }

    /**
     * The OnDestroy event is pushed after the base presenter's own destroy work has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        stateMachine.pushEvent(Event.OnDestroy)
    }

    override fun onActive() {
        super.onActive()
        stateMachine.pushEvent(Event.OnActive)
    }

    private fun Observable<ManifestResponse>.getAudioOnlyName(): Flowable<String> {
        // Only the first manifest response is used; a failed response or one with no audio-only
        // name gives an empty stream, so no start event is pushed for that call and later
        // responses are never seen.
        return take(1).toFlowable(BackpressureStrategy.LATEST).switchMap { response ->
            when (response) {
                is ManifestResponse.Success -> {
                    // If audio only name is not available, we should ignore and not call onNext
                    response.model.audioOnlyName?.let { Flowable.just(it) }
                        ?: Flowable.empty()
                }
                else -> Flowable.empty()
            }
        }
    }

    private fun canStartBackgroundAudioNotificationService(isVideoAdActive: Boolean): Boolean {
        // Both conditions must hold. For example, with an ad active this returns false without
        // asking the device manager, and with no ad the device manager's answer decides.
        return !isVideoAdActive && audioDeviceManager.shouldPlayBackgroundAudio()
    }

    private fun exitSeamlessBackgroundAudio() {
        // The notification presenter leaves background mode first, then the player is returned to
        // normal video, and the holder releases its references last.
        mediaNotificationPresenter.onBackgroundAudioModeChanged(false)
        playerPresenter.setIsBeingUsedInBackgroundAudio(false)
        playerPresenter.setAudioOnlyMode(false)
        playerPresenter.setPlayerType(VideoRequestPlayerType.NORMAL)
        backgroundAudioPlayerHolder.clearComponents()
    }

    private fun enterSeamlessBackgroundAudio() {
        // The player is switched into background use, audio-only mode and the background request
        // type before it is handed to the holder.
        playerPresenter.setIsBeingUsedInBackgroundAudio(true)
        playerPresenter.setPlayerType(VideoRequestPlayerType.BACKGROUND_AUDIO)
        playerPresenter.setAudioOnlyMode(true)
        // When the optional ads presenter is absent, this call is skipped and the holder receives
        // null in its place.
        audioAdsPresenter.get()?.setIsBeingUsedInBackgroundAudio(true)
        backgroundAudioPlayerHolder.setComponentsForBackgroundPlayback(
            playerPresenter,
            audioAdsPresenter.get()
        )
        // Unlike the legacy path, which notifies after starting the service, the seamless path
        // notifies only after the holder has taken the components.
        mediaNotificationPresenter.onBackgroundAudioModeChanged(true)
    }
}
