/*
 * Plays a pod of audio ads through a state machine. Public calls and player updates become Events.
 * The reducer turns each Event and the current State into a new State plus an Action, and the
 * action handler carries out the side effects on the audio ads player, the event reporter, the ad
 * event dispatcher or a local broadcast. A pod either starts fresh at its first ad and zero
 * seconds, or resumes from an AudioAdsContext passed over from the other side. While Active,
 * player callbacks track the ad position and time, and a stop from the player returns the machine
 * to Inactive.
 */
package tv.twitch.android.shared.audio.ads

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.ads.MultiAdFormatMetadata
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.ad.context.AdSessionContextProvider
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.models.AudioAd
import tv.twitch.android.shared.ads.models.AudioAdsContext
import tv.twitch.android.shared.ads.models.AudioAdsPod
import tv.twitch.android.shared.ads.models.sdk.errors.PlaybackError
import tv.twitch.android.shared.ads.tracking.EventReporterKt
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.audio.ads.player.AudioAdsPlayerPresenter
import tv.twitch.android.shared.audio.ads.player.AudioAdsPlayerPresenter.AudioAdsPlayerPresenterPub
import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter

private typealias State = AudioAdsPresenter.State

/**
 * Owns the state machine and its side effects. Construction alone registers the child presenters
 * for lifecycle events and starts listening to player updates, so no separate start call is needed
 * before events flow.
 */
class AudioAdsPresenter @Inject constructor(
    internal val audioAdsPlayerPresenter: AudioAdsPlayerPresenter,
    private val eventReporter: EventReporterKt,
    private val audioAdErrorReporter: AudioAdErrorReporter,

    @Named private val adEventDispatcher: EventDispatcher<AdEvent>,

    private val localBroadcastManager: LocalBroadcastManager,
    internal val adSessionContextProvider: AdSessionContextProvider,
    private val adPlayerPresenter: IAdPlayerPresenter,
) : RxPresenter<State, BaseViewDelegate>() {
    /**
     * Inactive means no pod is being tracked. Active keeps the pod, the index of the ad being
     * played, the seconds into it, that ad, and the metadata that a pushed context carries along.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Inactive : State()

        /**
         * currentAd is set to audioAds[activeAdPosition] when a pod starts or continues. After
         * that, both values come from the player's LoadAd update rather than from indexing the pod
         * again.
         */
        data class Active(
            val audioAdsPod: AudioAdsPod,
            val activeAdPosition: Int,
            val secondsPlayed: Int,
            val currentAd: AudioAd,
            val multiAdFormatMetadata: MultiAdFormatMetadata,
        ) : State()
    }

    /**
     * Inactive handles only AudioAdsPodReceived and ContinuedAudioAdsReceived and ignores every
     * other event. Active ignores exactly those two, so a second pod that arrives while one is
     * playing is dropped rather than queued or swapped in.
     */
    sealed class Event : StateUpdateEvent {
        data class AudioAdsPodReceived(
            val audioAdsPod: AudioAdsPod,
            val multiAdFormatMetadata: MultiAdFormatMetadata,
        ) : Event()

        data class ContinuedAudioAdsReceived(
            val audioAdsContext: AudioAdsContext,
        ) : Event()

        data class PlayerStartsAd(
            val adPosition: Int,
            val currentAd: AudioAd,
            val secondsPlayed: Int,
        ) : Event()
        object PlayerStopsPlayingAd : Event()
        data class AdTimeUpdated(val secondsPlayed: Int) : Event()

        object PlayPauseEventTriggered : Event()
        object PauseTriggered : Event()
        object ResumeTriggered : Event()
        data class PushAudioAdsContext(val isFromForeground: Boolean) : Event()
    }

    /**
     * These are the side effects run by the action handler. Only PlayNewAd, PlayUnfinishedAd,
     * StartAd, StopAd and UpdateOverlayTimer are republished to outside observers.
     */
    sealed class Action : PresenterAction {
        data class PlayNewAd(
            val audioAdsPod: AudioAdsPod,
            val currentAd: AudioAd,
        ) : Action()

        /**
         * playerAudioLevel is whatever level the other side captured when it sent the context, and
         * it may be null. PlayNewAd always passes null in its place.
         */
        data class PlayUnfinishedAd(
            val audioAdsPod: AudioAdsPod,
            val currentAdPosition: Int,
            val currentAd: AudioAd,
            val secondsPlayed: Int,
            val playerAudioLevel: Float?,
            val multiAdFormatMetadata: MultiAdFormatMetadata,
        ) : Action()

        data class StartAd(
            val currentAd: AudioAd,
            val activeAdPosition: Int,
            val secondsPlayed: Int,
        ) : Action()

        object StopAd : Action()
        data class UpdateOverlayTimer(val secondsPlayed: Int) : Action()
        object TogglePlayPauseForPlayer : Action()
        /**
         * isFromForeground selects the transport in sendContextToOtherSide: the ad event
         * dispatcher when true, a local broadcast when false.
         */
        data class SendAudioAdsContextToOtherSide(
            val audioAdsPod: AudioAdsPod,
            val currentAdPosition: Int,
            val secondsPlayed: Int,
            val isFromForeground: Boolean,
            val multiAdFormatMetadata: MultiAdFormatMetadata,
        ) : Action()
        object PausePlayer : Action()
        object ResumePlayer : Action()
    }

    /**
     * Gives outside observers a narrowed view of the actions. Play, start, stop and timer updates
     * are exposed; playback control and context pushes are not.
     */
    sealed class AudioAdsPresenterPub {
        data class PlayAd(
            val audioAdsPod: AudioAdsPod,
            val currentAdPosition: Int,
            val currentAd: AudioAd,
            val secondsPlayed: Int,
        ) : AudioAdsPresenterPub()

        data class StartAd(
            val currentAd: AudioAd,
            val activeAdPosition: Int,
            val secondsPlayed: Int,
        ) : AudioAdsPresenterPub()

        object StopAd : AudioAdsPresenterPub()

        data class UpdateOverlayTimer(
            val secondsPlayed: Int
        ) : AudioAdsPresenterPub()
    }

    data class PlayerStatus(
        val playerMode: PlayerMode,
        val isLandscape: Boolean,
    )

    companion object {
        /**
         * Both offsets are 0, so a fresh pod begins at index 0 with 0 seconds played. The reducer,
         * the action handler and the published PlayAd all use these same constants, which keeps
         * the state and the published values in agreement.
         */
        private const val CurrentAdPositionOffset = 0
        private const val CurrentAdTimeOffset = 0
    }

    /**
     * Starts Inactive. Example: in Active, PlayerStartsAd(2, ad, 5) copies position 2, ad and
     * seconds 5 into the state and emits StartAd. PlayerStopsPlayingAd drops back to Inactive with
     * StopAd, whatever ads remain in the pod.
     */
    private val stateMachine = StateMachine<State, Event, Action>(
        State.Inactive,
        action = { action ->
            when (action) {
                is Action.PlayNewAd -> {
                    // Tells the player to play a fresh pod from the first ad at zero seconds, with
                    // no carried-over audio level.
                    audioAdsPlayerPresenter.playAd(
                        action.audioAdsPod,
                        CurrentAdPositionOffset,
                        action.currentAd,
                        CurrentAdTimeOffset,
                        null
                    )
                }

                is Action.PlayUnfinishedAd -> {
                    // Waits for the ad player's next successful manifest before it starts the ad
                    // session and resumes playback. take(1) stops a later manifest from starting
                    // the same ad again. The session is opened before playAd is called.
                    adPlayerPresenter.successfulManifestObserver().take(1).directSubscribe {
                        adSessionContextProvider.startAdSession(
                            action.multiAdFormatMetadata
                        )
                        audioAdsPlayerPresenter.playAd(
                            action.audioAdsPod,
                            action.currentAdPosition,
                            action.currentAd,
                            action.secondsPlayed,
                            action.playerAudioLevel
                        )
                    }
                }

                is Action.StartAd -> {
                    // Points tracking at this ad and its seconds played first, then announces the
                    // start to ad event listeners.
                    initiateEventReporter(
                        action.currentAd,
                        action.secondsPlayed,
                    )
                    adEventDispatcher.pushEvent(AdEvent.AudioAd.Start(action.currentAd))
                }

                is Action.StopAd -> {
                    // Announces the end of audio ads to dispatcher listeners. This runs whenever
                    // the player reports a stop while Active.
                    adEventDispatcher.pushEvent(AdEvent.AudioAd.End)
                }

                is Action.UpdateOverlayTimer -> {
                    // No-op, just pass value along
                }

                is Action.TogglePlayPauseForPlayer -> audioAdsPlayerPresenter.togglePlayPause()

                is Action.SendAudioAdsContextToOtherSide -> {
                    // Reads the player's current audio level at send time rather than storing it
                    // in the state.
                    sendContextToOtherSide(action)
                }

                is Action.PausePlayer -> audioAdsPlayerPresenter.pausePlayer()
                is Action.ResumePlayer -> audioAdsPlayerPresenter.resumePlayer()
            }
        },
        reducer = { state, event ->
            when (state) {
                is State.Inactive -> when (event) {
                    is Event.AudioAdsPodReceived ->
                        startAudioAdsOrAbort(
                            event.audioAdsPod, event.multiAdFormatMetadata
                        )

                    is Event.ContinuedAudioAdsReceived ->
                        continueAudioAdsOrAbort(event.audioAdsContext)

                    is Event.PlayerStartsAd,
                    is Event.PlayerStopsPlayingAd,
                    is Event.AdTimeUpdated,
                    is Event.PlayPauseEventTriggered,
                    is Event.PushAudioAdsContext,
                    is Event.PauseTriggered,
                    is Event.ResumeTriggered,
                    -> state.noAction()
                }

                is State.Active -> when (event) {
                    is Event.AudioAdsPodReceived,
                    is Event.ContinuedAudioAdsReceived,
                    -> state.noAction()

                    is Event.PlayerStartsAd -> state.copy(
                        activeAdPosition = event.adPosition,
                        secondsPlayed = event.secondsPlayed,
                        currentAd = event.currentAd
                    ) + Action.StartAd(
                        event.currentAd,
                        event.adPosition,
                        event.secondsPlayed
                    )

                    is Event.PlayerStopsPlayingAd -> State.Inactive + Action.StopAd

                    is Event.AdTimeUpdated -> state.copy(secondsPlayed = event.secondsPlayed) +
                        Action.UpdateOverlayTimer(event.secondsPlayed)

                    is Event.PlayPauseEventTriggered -> state + Action.TogglePlayPauseForPlayer

                    is Event.PushAudioAdsContext -> state + Action.SendAudioAdsContextToOtherSide(
                        audioAdsPod = state.audioAdsPod,
                        currentAdPosition = state.activeAdPosition,
                        secondsPlayed = state.secondsPlayed,
                        isFromForeground = event.isFromForeground,
                        multiAdFormatMetadata = state.multiAdFormatMetadata
                    )

                    is Event.PauseTriggered -> state + Action.PausePlayer

                    is Event.ResumeTriggered -> state + Action.ResumePlayer
                }
            }
        },
    )

    /**
     * Registers the state machine before observePlayerState subscribes, so player updates that
     * arrive during construction reach a registered machine. The event reporter and audio ads
     * player follow this presenter's lifecycle as sub-presenters, and the error reporter follows
     * it as an internal object.
     */
    init {
        registerStateMachine(stateMachine)
        registerSubPresentersForLifecycleEvents(
            audioAdsPlayerPresenter,
            eventReporter,
        )
        registerInternalObjectForLifecycleEvents(
            audioAdErrorReporter,
        )
        observePlayerState()
    }

    /**
     * Has an effect only while Inactive. A pod sent while another is Active is ignored, and an
     * empty pod is reported as an error and leaves the machine Inactive.
     */
    fun startAudioAds(
        audioAdsPod: AudioAdsPod,
        multiAdFormatMetadata: MultiAdFormatMetadata,
    ) {
        stateMachine.pushEvent(
            Event.AudioAdsPodReceived(
                audioAdsPod = audioAdsPod,
                multiAdFormatMetadata = multiAdFormatMetadata,
            )
        )
    }

    /**
     * Resumes a pod mid-way from a context, typically one produced by sendContextToOtherSide
     * elsewhere. It is ignored while Active.
     */
    fun continueAudioAds(audioAdsContext: AudioAdsContext) {
        stateMachine.pushEvent(Event.ContinuedAudioAdsReceived(audioAdsContext))
    }

    /**
     * Each action is mapped to one Pub item or to nothing. Because the inner Flowable completes at
     * once, switchMap here only filters and maps. TogglePlayPauseForPlayer,
     * SendAudioAdsContextToOtherSide, PausePlayer and ResumePlayer produce nothing.
     */
    fun observePresenterUpdates(): Flowable<AudioAdsPresenterPub> =
        stateMachine.observeActions()
            .switchMap { action ->
                when (action) {
                    is Action.PlayNewAd -> AudioAdsPresenterPub.PlayAd(
                        action.audioAdsPod,
                        CurrentAdPositionOffset,
                        action.currentAd,
                        CurrentAdTimeOffset
                    )
                    is Action.PlayUnfinishedAd -> AudioAdsPresenterPub.PlayAd(
                        action.audioAdsPod,
                        action.currentAdPosition,
                        action.currentAd,
                        action.secondsPlayed
                    )
                    is Action.StartAd -> AudioAdsPresenterPub.StartAd(
                        action.currentAd,
                        action.activeAdPosition,
                        action.secondsPlayed
                    )
                    is Action.StopAd -> AudioAdsPresenterPub.StopAd
                    is Action.UpdateOverlayTimer -> AudioAdsPresenterPub.UpdateOverlayTimer(
                        action.secondsPlayed
                    )
                    else -> null
                }?.let { Flowable.just(it) } ?: Flowable.empty()
            }

    /**
     * Toggles the player only while Active. While Inactive, the event is dropped with no action.
     */
    fun togglePlayPause() {
        stateMachine.pushEvent(Event.PlayPauseEventTriggered)
    }

    /**
     * Reaches the player only while Active, through Action.PausePlayer.
     */
    fun pause() {
        stateMachine.pushEvent(Event.PauseTriggered)
    }

    /**
     * Reaches the player only while Active, through Action.ResumePlayer.
     */
    fun resume() {
        stateMachine.pushEvent(Event.ResumeTriggered)
    }

    /**
     * While Inactive, nothing is sent. While Active, the pod, position, seconds and metadata are
     * taken from the current state.
     */
    fun sendAudioAdsContext(isFromForeground: Boolean) {
        stateMachine.pushEvent(Event.PushAudioAdsContext(isFromForeground))
    }

    /**
     * Goes straight to the player presenter without passing through the state machine, so it
     * applies in either state.
     */
    fun setIsBeingUsedInBackgroundAudio(isBeingUsed: Boolean) {
        audioAdsPlayerPresenter.setIsBeingUsedInBackgroundAudio(isBeingUsed)
    }

    //
    // Reducer helpers
    //
    private fun startAudioAdsOrAbort(
        pod: AudioAdsPod,
        multiAdFormatMetadata: MultiAdFormatMetadata,
    ): StateAndAction<State, Action> {
        // Reads the first ad of the pod, since a fresh pod always begins at index 0.
        val firstAd = pod.audioAds.firstOrNull()
        if (firstAd == null) {
            // An empty pod is the only case here that reports an error. The matching failure in
            // continueAudioAdsOrAbort returns Inactive without reporting anything.
            audioAdErrorReporter.recordSpadeError(
                error = PlaybackError.ERROR_EMPTY_AD_POD,
                errorMessage = "attempted to play an ad pod with 0 ads"
            )

            return State.Inactive.noAction()
        }

        // Example: a pod of 3 ads gives Active(position 0, seconds 0, currentAd = ads[0]) plus
        // PlayNewAd(pod, ads[0]).
        return State.Active(
            audioAdsPod = pod,
            activeAdPosition = CurrentAdPositionOffset,
            secondsPlayed = CurrentAdTimeOffset,
            currentAd = firstAd,
            multiAdFormatMetadata = multiAdFormatMetadata,
        ) + Action.PlayNewAd(pod, firstAd)
    }

    /**
     * Looks up the ad at the saved position. A position outside the pod, such as 3 in a pod of 3
     * or a negative value, yields null and leaves the machine Inactive. Otherwise the saved
     * position, seconds and audio level go into both the new state and PlayUnfinishedAd.
     */
    private fun continueAudioAdsOrAbort(context: AudioAdsContext): StateAndAction<State, Action> = with(context) {
        val multiAdFormatMetadata = this.multiAdFormatMetadata
        val currentAd = audioAdsPod.audioAds.getOrNull(currentAdPosition)
        if (currentAd == null) {
            State.Inactive.noAction()
        } else {
            State.Active(
                audioAdsPod = audioAdsPod,
                activeAdPosition = currentAdPosition,
                secondsPlayed = secondsPlayed,
                currentAd = currentAd,
                multiAdFormatMetadata = multiAdFormatMetadata,
            ) + Action.PlayUnfinishedAd(
                audioAdsPod = audioAdsPod,
                currentAdPosition = currentAdPosition,
                currentAd = currentAd,
                secondsPlayed = secondsPlayed,
                playerAudioLevel = playerAudioLevel,
                multiAdFormatMetadata = multiAdFormatMetadata,
            )
        }
    }

    /**
     * Runs on every StartAd, so each ad in the pod resets the reporter's pixel source to that ad
     * and its starting seconds.
     */
    private fun initiateEventReporter(
        ad: AudioAd,
        secondsPlayed: Int,
    ) {
        eventReporter.attachAvailabilityComponent(AvailabilityComponent.AudioAds)
        eventReporter.setPixelTrackableSource(
            pixelTrackable = ad,
            secondsPlayed = secondsPlayed
        )
    }

    /**
     * Builds the context from the action's snapshot plus the live audio level. From the
     * foreground, it is pushed to dispatcher listeners as SendToBackground. Otherwise, it is sent
     * as a local broadcast that only receivers in this process can get.
     */
    private fun sendContextToOtherSide(
        side: Action.SendAudioAdsContextToOtherSide,
    ): Unit = AudioAdsContext(
        audioAdsPod = side.audioAdsPod,
        currentAdPosition = side.currentAdPosition,
        secondsPlayed = side.secondsPlayed,
        playerAudioLevel = audioAdsPlayerPresenter.getPlayerAudioLevel(),
        multiAdFormatMetadata = side.multiAdFormatMetadata,
    ).let { context ->
        if (side.isFromForeground) {
            adEventDispatcher.pushEvent(AdEvent.AudioAd.SendToBackground(context))
        } else {
            // The receiver has to match this action string and read the context from this extra
            // key, so renaming either one breaks the handoff.
            Intent("tv.twitch.android.media.action.sendAudioAdsContext").apply {
                putExtra("parcelableAudioAdsContext", context)
            }.run { localBroadcastManager.sendBroadcast(this) }
        }
    }

    /**
     * Turns player updates into events: LoadAd becomes PlayerStartsAd, StopAd becomes
     * PlayerStopsPlayingAd, and TimeUpdated becomes AdTimeUpdated. Example: TimeUpdated(12) while
     * Active sets secondsPlayed to 12 and publishes UpdateOverlayTimer(12). The same update while
     * Inactive is ignored.
     */
    private fun observePlayerState() {
        audioAdsPlayerPresenter.observePlayerUpdates()
            .directSubscribe { action ->
                when (action) {
                    is AudioAdsPlayerPresenterPub.LoadAd -> stateMachine.pushEvent(
                        Event.PlayerStartsAd(
                            action.adPosition,
                            action.currentAd,
                            action.secondsPlayed
                        )
                    )
                    is AudioAdsPlayerPresenterPub.StopAd -> stateMachine.pushEvent(Event.PlayerStopsPlayingAd)
                    is AudioAdsPlayerPresenterPub.TimeUpdated -> stateMachine.pushEvent(
                        Event.AdTimeUpdated(
                            action.secondsPlayed
                        )
                    )
                }
            }
    }
}
