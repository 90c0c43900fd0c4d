/*
 * Shows and hides a foreground overlay for audio ads, driven by a single state machine. Updates
 * from the shared audio ads presenter, player mode changes, configuration changes, stream loading
 * and view clicks are all pushed into that machine as Events. Each transition yields a State,
 * either no ad playing or an ad playing, plus optional Actions that inflate or detach the overlay,
 * report clicks, creative views or image errors, or resume the ad. Each state change is rendered
 * through the view delegate, and pause or play commands are forwarded straight to the audio ads
 * presenter. A local broadcast receiver is registered only while the presenter is active.
 */
package tv.twitch.android.feature.foreground.audio.ads.foreground

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.ViewAndState
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.ads.MultiAdFormatMetadata
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.ads.AdClickThroughRouter
import tv.twitch.android.shared.ads.models.AudioAd
import tv.twitch.android.shared.ads.models.AudioAdsContext
import tv.twitch.android.shared.ads.models.AudioAdsPod
import tv.twitch.android.shared.ads.models.sdk.errors.VASTError
import tv.twitch.android.shared.ads.tracking.EventReporterKt
import tv.twitch.android.shared.audio.ads.AudioAdErrorReporter
import tv.twitch.android.shared.audio.ads.AudioAdsPresenter
import tv.twitch.android.shared.player.PlayPauseCommandController
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.util.CoreDateUtil

/**
 * Owns the overlay's view delegate factory and forwards ad start, resume, pause and context
 * requests to the shared audio ads presenter. Lifecycle events are passed on to the event
 * reporter, the audio ads presenter and the error reporter.
 */
@JvmSuppressWildcards
class AudioAdsForegroundPresenter @Inject constructor(
    private val viewDelegateFactory: AudioAdsForegroundViewDelegateFactory,
    private val experience: Experience.Helper,
    private val playerModeProvider: PlayerModeProvider,
    private val audioAdsPresenter: AudioAdsPresenter,
    private val eventReporter: EventReporterKt,
    private val adClickThroughRouter: AdClickThroughRouter,
    private val activity: FragmentActivity,
    private val audioAdErrorReporter: AudioAdErrorReporter,
    private val coreDateUtil: CoreDateUtil,
    private val localBroadcastManager: LocalBroadcastManager,
    private val playerStateProvider: DataProvider<PlayerPresenterState>,
    private val playPauseCommandController: PlayPauseCommandController,
) : RxPresenter<AudioAdsForegroundPresenter.State, AudioAdsForegroundViewDelegate>() {

    /**
     * Both states carry the player status, so mode and orientation are tracked even when no ad is
     * showing. A transition from playing to not playing keeps that status.
     */
    sealed class State : PresenterState, ViewDelegateState {
        abstract val playerStatus: AudioAdsPresenter.PlayerStatus

        /**
         * Returns a copy of the current state with the same concrete type. For example, a portrait
         * status with toggleLandscape true becomes landscape, and the mode is kept when mode is
         * null.
         */
        fun updatePlayerStatus(mode: PlayerMode? = null, toggleLandscape: Boolean): StateAndAction<State, Action> {
            // Orientation is flipped rather than read from the device. The state stays correct
            // only if every configuration change produces exactly one toggle.
            val isLandscape = if (toggleLandscape) !playerStatus.isLandscape else playerStatus.isLandscape
            val status = playerStatus.copy(
                playerMode = mode ?: playerStatus.playerMode,
                isLandscape = isLandscape
            )
            // For AdsPlaying, isOrientationChanged is set to toggleLandscape. A later mode change
            // therefore clears the flag.
            return when (this) {
                is AdsNotPlaying -> copy(playerStatus = status).noAction()
                is AdsPlaying -> copy(playerStatus = status, isOrientationChanged = toggleLandscape).noAction()
            }
        }

        data class AdsNotPlaying(
            override val playerStatus: AudioAdsPresenter.PlayerStatus,
        ) : State()

        data class AdsPlaying(
            override val playerStatus: AudioAdsPresenter.PlayerStatus,
            val currentAd: AudioAd,
            val adPodSize: Int,
            val activeAdPosition: Int,
            val secondsPlayed: Int,
            // True when the state was last updated by a configuration change.
            val isOrientationChanged: Boolean
        ) : State()
    }

    /**
     * Events reach the machine from presenter subscriptions, lifecycle callbacks and the view
     * delegate. In some states an event produces no change.
     */
    sealed class Event : StateUpdateEvent {
        data class PlayerModeChanged(val playerMode: PlayerMode) : Event()
        object ConfigurationChanged : Event()
        data class AdPodReceived(
            val adPodSize: Int,
            val currentAdPosition: Int,
            val audioAd: AudioAd,
            val secondsPlayed: Int
        ) : Event()
        data class UpdateAd(val audioAd: AudioAd, val activeAdPosition: Int, val secondsPlayed: Int) : Event()
        data class TimerUpdated(val secondsPlayed: Int) : Event()
        object AdFinishedPlaying : Event()
        object StreamLoadingStarted : Event()
        /**
         * Only these events come from the view delegate, through viewEventObserver.
         */
        sealed class View : Event(), ViewDelegateEvent {
            object ImageShown : View()
            object ImageClicked : View()
            object ImageLoadFailed : View()
        }
    }

    /**
     * Actions are handled in onAction in the init block. Image creative views are also observed
     * separately in observeCompanionAdVisibleAction.
     */
    sealed class Action : PresenterAction {
        object ShowAdOverlay : Action()
        object HideAdOverlay : Action()
        data class TrackImageCreativeViewEvent(val adId: String) : Action()
        data class TrackImageClickEventAndRouteToTheUrl(val clickThroughUrl: String) : Action()
        object RecordErrorForImageLoadFailure : Action()
        object ResumeAd : Action()
    }

    private val stateMachine: StateMachine<State, Event, Action>

    /**
     * Forwards an audio ads context received by local broadcast to the audio ads presenter.
     * Intents without the parcelable extra are ignored.
     */
    private val backgroundAudioAdsContextReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.getParcelableExtra<AudioAdsContext>("parcelableAudioAdsContext")?.let {
                audioAdsPresenter.continueAudioAds(it)
            }
        }
    }

    /**
     * The initial state reads the active player mode and orientation once. After that, orientation
     * is only toggled by ConfigurationChanged events.
     */
    init {
        stateMachine = StateMachine(
            initialState = State.AdsNotPlaying(
                playerStatus = AudioAdsPresenter.PlayerStatus(playerModeProvider.getActivePlayerMode(), experience.isLandscape)
            ),
            onAction = { action ->
                when (action) {
                    is Action.ShowAdOverlay -> show()
                    is Action.HideAdOverlay -> hide()
                    is Action.TrackImageCreativeViewEvent -> Unit
                    is Action.TrackImageClickEventAndRouteToTheUrl -> reportImageClickedAndRouteToTheUrl(action.clickThroughUrl)
                    is Action.RecordErrorForImageLoadFailure -> recordErrorForImageLoadFailure()
                    is Action.ResumeAd -> audioAdsPresenter.resume()
                }
            },
            transition = { state, event ->
                when (state) {
                    is State.AdsNotPlaying -> {
                        // AdPodReceived is the only way into AdsPlaying, and it emits no action.
                        // The overlay is inflated only when a later UpdateAd arrives. Ad, timer
                        // and view events are ignored while nothing is playing.
                        when (event) {
                            is Event.PlayerModeChanged -> state.updatePlayerStatus(mode = event.playerMode, toggleLandscape = false)
                            is Event.ConfigurationChanged -> state.updatePlayerStatus(toggleLandscape = true)
                            is Event.AdPodReceived -> State.AdsPlaying(
                                playerStatus = state.playerStatus,
                                currentAd = event.audioAd,
                                adPodSize = event.adPodSize,
                                activeAdPosition = event.currentAdPosition,
                                secondsPlayed = event.secondsPlayed,
                                isOrientationChanged = false
                            ).noAction()
                            is Event.UpdateAd,
                            is Event.AdFinishedPlaying,
                            is Event.TimerUpdated,
                            is Event.StreamLoadingStarted,
                            is Event.View.ImageShown,
                            is Event.View.ImageClicked,
                            is Event.View.ImageLoadFailed -> state.noAction()
                        }
                    }

                    is State.AdsPlaying -> {
                        // A second AdPodReceived while playing is dropped, so the current pod's
                        // size and position are kept. UpdateAd and TimerUpdated clear
                        // isOrientationChanged, so the flag marks only the state produced by a
                        // rotation.
                        when (event) {
                            is Event.PlayerModeChanged -> state.updatePlayerStatus(mode = event.playerMode, toggleLandscape = false)
                            is Event.ConfigurationChanged -> state.updatePlayerStatus(toggleLandscape = true)
                            is Event.AdPodReceived -> state.noAction()
                            is Event.UpdateAd ->
                                state.copy(
                                    currentAd = event.audioAd,
                                    activeAdPosition = event.activeAdPosition,
                                    secondsPlayed = event.secondsPlayed,
                                    isOrientationChanged = false
                                ) + Action.ShowAdOverlay
                            is Event.AdFinishedPlaying -> State.AdsNotPlaying(state.playerStatus) + Action.HideAdOverlay
                            is Event.TimerUpdated -> state.copy(
                                secondsPlayed = event.secondsPlayed,
                                isOrientationChanged = false
                            ).noAction()
                            is Event.StreamLoadingStarted -> {
                                // When a stream starts loading during an ad, the ad is resumed
                                // only in VIDEO_AND_CHAT mode. In any other mode the state is
                                // returned unchanged.
                                if (state.playerStatus.playerMode == PlayerMode.VIDEO_AND_CHAT) {
                                    state + Action.ResumeAd
                                } else {
                                    state.noAction()
                                }
                            }
                            is Event.View.ImageShown -> state + Action.TrackImageCreativeViewEvent(state.currentAd.adId)
                            is Event.View.ImageClicked -> state + Action.TrackImageClickEventAndRouteToTheUrl(state.currentAd.companionClickThroughUrl)
                            is Event.View.ImageLoadFailed -> state + Action.RecordErrorForImageLoadFailure
                        }
                    }
                }
            }
        )

        // The state machine and container are registered first, so events pushed by the
        // subscriptions below have a machine to reach.
        registerStateMachine(stateMachine)
        registerWithContainer(viewDelegateFactory)
        // These sub-presenters and the error reporter receive this presenter's lifecycle events.
        registerSubPresentersForLifecycleEvents(eventReporter, audioAdsPresenter)
        registerInternalObjectForLifecycleEvents(audioAdErrorReporter)

        // View events from the delegate go straight into the state machine.
        viewEventObserver()
            .directSubscribe {
                 stateMachine.pushEvent(it)
            }

        // Each observer pushes events or reacts to actions for the lifetime of the presenter's
        // subscriptions.
        observeAudioAdsCommonState()
        observeCompanionAdVisibleAction()
        observePlayerModeChanges()
        observeStateChangeAndUpdateView()
        observePlayPauseCommandControllerUpdates()
    }

    /**
     * The receiver is registered only while active, so background context broadcasts are handled
     * only then.
     */
    override fun onActive() {
        super.onActive()
        localBroadcastManager.registerReceiver(
            backgroundAudioAdsContextReceiver,
            IntentFilter("tv.twitch.android.media.action.sendAudioAdsContext")
        )
    }

    /**
     * The receiver is unregistered before the parent's inactive handling runs. This mirrors
     * onActive, which registers it after the parent runs.
     */
    override fun onInactive() {
        localBroadcastManager.unregisterReceiver(backgroundAudioAdsContextReceiver)
        super.onInactive()
    }

    /**
     * Every configuration change toggles the stored orientation once through ConfigurationChanged.
     */
    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        stateMachine.pushEvent(Event.ConfigurationChanged)
    }

    /**
     * Starting is delegated entirely to the audio ads presenter. Its PlayAd and StartAd updates
     * then move this machine into AdsPlaying and show the overlay.
     */
    fun startAudioAds(audioAdsPod: AudioAdsPod, multiAdFormatMetadata: MultiAdFormatMetadata) {
        audioAdsPresenter.startAudioAds(audioAdsPod, multiAdFormatMetadata)
    }

    /**
     * A null stream falls back to the player state provider. Only Loading emissions pass through,
     * each becoming StreamLoadingStarted, which may resume the ad.
     */
    fun bindPlayerPresenterState(stateObserver: Flowable<PlayerPresenterState>?) {
        val contentDataProviderObservable: Flowable<PlayerPresenterState> = stateObserver ?: playerStateProvider.dataObserver()

        contentDataProviderObservable.filter { it == PlayerPresenterState.Loading }
            .directSubscribe {
                stateMachine.pushEvent(Event.StreamLoadingStarted)
            }
    }

    /**
     * Passes true to the audio ads presenter's context send.
     */
    fun sendAudioAdsContext() {
        audioAdsPresenter.sendAudioAdsContext(true)
    }

    /**
     * The click-through is reported before the browser is launched with the companion URL.
     */
    private fun reportImageClickedAndRouteToTheUrl(clickThroughUrl: String) {
        eventReporter.reportClickThrough(EventReporterKt.ClickThroughType.AudioCompanionAd)
        adClickThroughRouter.launchBrowserWithUrl(activity, clickThroughUrl, false, true)
    }

    /**
     * Records an unfetchable-companion VAST error when the overlay image fails to load.
     */
    private fun recordErrorForImageLoadFailure() {
        audioAdErrorReporter.recordAudioAdCompanionError(
            VASTError.COMPANION_AD_UNFETCHABLE,
            "Fail to load the image for Audio Ad overlay"
        )
    }

    /**
     * Called for ShowAdOverlay, which is emitted on each UpdateAd, so inflate can run once per ad
     * in a pod.
     */
    private fun show() {
        viewDelegateFactory.inflate()
    }

    private fun hide() {
        viewDelegateFactory.detach()
    }

    /**
     * Maps each audio ads presenter update to one Event. The pod size is taken from the number of
     * ads in the received pod.
     */
    private fun observeAudioAdsCommonState() {
        audioAdsPresenter.observePresenterUpdates()
            .directSubscribe {
                when (it) {
                    is AudioAdsPresenter.AudioAdsPresenterPub.PlayAd -> {
                        stateMachine.pushEvent(Event.AdPodReceived(
                            adPodSize = it.audioAdsPod.audioAds.size,
                            currentAdPosition = it.currentAdPosition,
                            audioAd = it.currentAd,
                            secondsPlayed = it.secondsPlayed
                        ))
                    }
                    is AudioAdsPresenter.AudioAdsPresenterPub.StartAd ->
                        stateMachine.pushEvent(
                            Event.UpdateAd(
                                audioAd = it.currentAd,
                                activeAdPosition = it.activeAdPosition,
                                secondsPlayed = it.secondsPlayed
                            )
                        )
                    is AudioAdsPresenter.AudioAdsPresenterPub.StopAd ->
                        stateMachine.pushEvent(Event.AdFinishedPlaying)
                    is AudioAdsPresenter.AudioAdsPresenterPub.UpdateOverlayTimer ->
                        stateMachine.pushEvent(Event.TimerUpdated(secondsPlayed = it.secondsPlayed))
                }
            }
    }

    /**
     * distinct keeps every adId seen during the subscription, so a creative view is reported at
     * most once per ad. This holds even if the image is shown again after rotation.
     */
    private fun observeCompanionAdVisibleAction() {
        stateMachine.observeActions()
            .ofType(Action.TrackImageCreativeViewEvent::class.java)
            .distinct { it.adId }
            .directSubscribe {
                eventReporter.reportCompanionAdCreativeView()
            }
    }

    /**
     * Every mode emitted by the provider becomes a PlayerModeChanged event. In either state it
     * updates the mode and leaves orientation alone.
     */
    private fun observePlayerModeChanges() {
        playerModeProvider.playerModeObserver()
            .directSubscribe { playerMode ->
                stateMachine.pushEvent(AudioAdsForegroundPresenter.Event.PlayerModeChanged(playerMode))
            }
    }

    /**
     * Filters out renders that would not change the view. While an ad is involved, on either side,
     * any difference in view or state triggers a render. Between two not-playing states, only a
     * player status change does. For example, a rotation between two AdsNotPlaying states still
     * renders because the landscape flag differs.
     */
    private fun observeStateChangeAndUpdateView() {
        viewAndStateObserver()
            .distinctUntilChanged { prev: ViewAndState<AudioAdsForegroundViewDelegate, State>, next: ViewAndState<AudioAdsForegroundViewDelegate, State> ->
                val prevState = prev.state
                val nextState = next.state
                if (prevState is State.AdsPlaying || nextState is State.AdsPlaying) {
                    prev == next
                } else {
                    prevState.playerStatus == nextState.playerStatus
                }
            }.directSubscribe { (viewDelegate, state) ->
                viewDelegate.render(state.toViewState())
            }
    }

    private fun observePlayPauseCommandControllerUpdates() {
        playPauseCommandController.shouldPlayerPlay()
            .directSubscribe { playPauseChange ->
                when (playPauseChange) {
                    is PlayPauseCommandController.PlayPauseChange.Pause -> audioAdsPresenter.pause()
                    is PlayPauseCommandController.PlayPauseChange.Play -> audioAdsPresenter.resume()
                }
            }
    }

    /**
     * isLandscape is overridden with the live value from experience at render time. The view
     * therefore uses the device orientation even if the toggled flag in state has drifted.
     */
    private fun State.toViewState(): AudioAdsForegroundViewDelegate.ViewState {
        val status = playerStatus.copy(isLandscape = experience.isLandscape)
        return when (this) {
            is State.AdsPlaying -> {
                val audioAd = currentAd
                // Remaining time is clamped at zero. For example, duration 30 and 12 seconds
                // played gives 18, while 35 seconds played gives 0 instead of -5.
                val timeLeft = if (audioAd.durationSeconds >= secondsPlayed) audioAd.durationSeconds - secondsPlayed else 0
                // The remaining seconds are passed through the date utility before reaching the
                // view. The position and count come from the pod data carried in state.
                AudioAdsForegroundViewDelegate.ViewState.Active(
                    playerStatus = status,
                    adCount = adPodSize,
                    adPosition = activeAdPosition,
                    advertiser = audioAd.advertiser,
                    resourceUrl = audioAd.resourceUrl,
                    remainingTimeSeconds = coreDateUtil.convertSecondsToHMS(timeLeft),
                    isOrientationChanged = isOrientationChanged
                )
            }
            is State.AdsNotPlaying -> AudioAdsForegroundViewDelegate.ViewState.Inactive(playerStatus = status)
        }
    }
}
