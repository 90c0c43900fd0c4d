/*
 * Drives a muted creator-mode preview of a live stream by wrapping a SingleStreamPlayerPresenter
 * in a state machine. Calls to show and hide, plus three player streams (stream player state,
 * presenter state and manifest responses), become UpdateEvents pushed into the machine.
 * processStateUpdate folds each event into a new State and picks at most one Action, which
 * handleActions turns into player calls such as initialize, play, stop, a delayed retry or an
 * error screen. Actions fire only on transitions, so repeated identical events do not replay
 * loads, playback starts or error UI.
 */
package tv.twitch.android.feature.creator.main.preview

import com.amazonaws.ivs.player.PlayerException as IvsPlayerException
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.PartialStreamModel
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.shared.api.pub.IStreamApi
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestError
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.shared.player.StreamPlayerState
import tv.twitch.android.shared.player.core.PlayerException
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.presenters.SingleStreamPlayerPresenter
import tv.twitch.android.shared.player.viewdelegates.DefaultPlayerViewDelegate
import tv.twitch.android.shared.player.viewdelegates.DefaultPlayerViewDelegateFactory
import tv.twitch.android.util.flow
import tv.twitch.android.util.safeSubscribe

class CreatorStreamPreviewPlayerPresenter @Inject constructor(
    @Named("MainThreadScheduler") private val mainThreadScheduler: Scheduler,
    private val streamPlayerPresenter: SingleStreamPlayerPresenter,
    private val viewDelegateFactory: DefaultPlayerViewDelegateFactory
) : RxPresenter<CreatorStreamPreviewPlayerPresenter.State, DefaultPlayerViewDelegate>() {
    /**
     * Top-level screen state: Uninitialized until the first show, Offline after a hide or a
     * finished stream, and Live with the per-stream player progress otherwise.
     */
    sealed class State : PresenterState {
        object Uninitialized : State()
        object Offline : State()
        data class Live(
            val streamPreviewState: StreamPreviewPlayerState,
            val streamPreviewUserInfo: StreamPreviewUserInfo
        ) : State()
    }

    /**
     * Preview player progress inside State.Live; StreamError carries how many errors in a row have
     * been seen, which drives the retry limit.
     */
    sealed class StreamPreviewPlayerState {
        object Unloaded : StreamPreviewPlayerState()
        data class StreamLoading(
            val isPlaybackRequested: Boolean,
            val isStreamModelLoaded: Boolean
        ) : StreamPreviewPlayerState()

        data class StreamLoaded(
            val isPlaying: Boolean
        ) : StreamPreviewPlayerState()

        data class StreamError(
            val error: TwitchPlayerError,
            val retryCount: Int
        ) : StreamPreviewPlayerState()
    }

    data class StreamPreviewUserInfo(
        val userId: String,
        val username: String?
    )

    /**
     * Wraps the three error sources so the action step can choose between retrying, the manifest
     * error UI and the generic player error UI.
     */
    sealed class TwitchPlayerError {
        data class StreamLoadingError(val throwable: Throwable) : TwitchPlayerError()
        data class PlaybackError(val exception: Exception) : TwitchPlayerError()
        data class StreamManifestError(val error: ManifestError) : TwitchPlayerError()
    }

    sealed class LiveState {
        object NotLive : LiveState()
        data class Live(val userId: String, val username: String?) : LiveState()
    }

    /**
     * Inputs to the state machine: one event for each observed player stream, plus
     * LiveStatusUpdated from show and hide.
     */
    sealed class UpdateEvent : StateUpdateEvent {
        data class StreamPlayerStateUpdated(val state: StreamPlayerState) : UpdateEvent()
        data class PlayerPresenterStateUpdated(val state: PlayerPresenterState) : UpdateEvent()
        data class LiveStatusUpdated(val state: LiveState) : UpdateEvent()
        data class ManifestResponseReceived(val response: ManifestResponse) : UpdateEvent()
    }

    /**
     * Side effects chosen by processStateUpdate and run by handleActions; the state reducer itself
     * never touches the player.
     */
    sealed class Action : PresenterAction {
        data class LoadStreamPreview(val streamPreviewUserInfo: StreamPreviewUserInfo) : Action()
        data class RetryStreamPreview(val streamPreviewUserInfo: StreamPreviewUserInfo) : Action()

        object StartPlayback : Action()
        object StopPlayback : Action()

        data class ShowManifestErrorUi(val error: ManifestError) : Action()
        data class ShowPlayerErrorUi(val error: Throwable) : Action()
    }

    /**
     * Starts Uninitialized; each pushed event runs processStateUpdate, and any returned action is
     * passed to handleActions.
     */
    private val stateMachine = StateMachine<
            State,
            UpdateEvent,
            Action>(
        State.Uninitialized,
        actionHandler = ::handleActions,
        processUpdateInGlobalState = ::processStateUpdate
    )

    /**
     * Holds the pending 30 second retry timer so stopStreamPreview can cancel it before it reloads
     * a stream that went offline.
     */
    private var retryTimerDisposable: Disposable? by AutoDisposeProperty(DisposeOn.INACTIVE)

    /**
     * Subscriptions to the player are set up once here, and the player is muted up front so the
     * preview starts silent until setIsMuted changes it.
     */
    init {
        registerStateMachine(stateMachine)
        registerWithContainer(viewDelegateFactory)
        registerSubPresenterForLifecycleEvents(streamPlayerPresenter)
        observeStreamPlayerState()
        streamPlayerPresenter.setMuted(true)
        streamPlayerPresenter.setPlayerType(VideoRequestPlayerType.CREATOR_MODE_PREVIEW)
    }

    /**
     * The same view delegate is handed to the wrapped player presenter so it can render video and
     * its error screens into it.
     */
    override fun attach(viewDelegate: DefaultPlayerViewDelegate) {
        super.attach(viewDelegate)
        streamPlayerPresenter.attachViewDelegate(viewDelegate)
    }

    override fun onViewDetached() {
        super.onViewDetached()
        viewDelegateFactory.detach()
    }

    /**
     * The view is inflated before the Live event is pushed, so the load triggered by that event
     * has a container to play into.
     */
    fun show(userId: String, username: String?) {
        viewDelegateFactory.inflate()
        stateMachine.pushEvent(UpdateEvent.LiveStatusUpdated(LiveState.Live(userId, username)))
    }

    /**
     * Detaching first removes the view; the NotLive event then leads to StopPlayback only if the
     * state was Live.
     */
    fun hide() {
        viewDelegateFactory.detach()
        stateMachine.pushEvent(UpdateEvent.LiveStatusUpdated(LiveState.NotLive))
    }

    fun setIsMuted(isMuted: Boolean) {
        streamPlayerPresenter.setMuted(isMuted)
    }

    /**
     * Returns the next state plus an optional action; the action is derived by comparing the old
     * state with the new one, so only changes trigger side effects.
     */
    private fun processStateUpdate(state: State, update: UpdateEvent): StateAndAction<State, Action> {
        val newState = when (update) {
            is UpdateEvent.LiveStatusUpdated -> {
                when (update.state) {
                    is LiveState.Live -> {
                        // An existing preview state is kept when already Live, so a repeated show
                        // with new user info does not reset the player; from Uninitialized or
                        // Offline it starts as Unloaded, which the action step turns into
                        // LoadStreamPreview.
                        State.Live(
                            streamPreviewState = (state as? State.Live)?.streamPreviewState
                                ?: StreamPreviewPlayerState.Unloaded,
                            streamPreviewUserInfo = StreamPreviewUserInfo(
                                userId = update.state.userId,
                                username = update.state.username
                            )
                        )
                    }
                    is LiveState.NotLive -> {
                        // Hiding before any show stays Uninitialized; because no Live state is
                        // left, no StopPlayback is produced.
                        when (state) {
                            is State.Uninitialized -> State.Uninitialized
                            is State.Offline, is State.Live -> State.Offline
                        }
                    }
                }
            }
            is UpdateEvent.PlayerPresenterStateUpdated -> {
                when (state) {
                    is State.Uninitialized -> State.Uninitialized
                    is State.Offline -> State.Offline
                    is State.Live -> {
                        // Finished has to be handled here because
                        // updatePlayerStateOnPlayerPresenterStateChanged throws on it; the stream
                        // ending moves the screen to Offline, which then yields StopPlayback.
                        if (update.state is PlayerPresenterState.Finished) {
                            State.Offline
                        } else {
                            state.copy(
                                streamPreviewState = updatePlayerStateOnPlayerPresenterStateChanged(
                                    state.streamPreviewState,
                                    update.state
                                )
                            )
                        }
                    }
                }
            }
            is UpdateEvent.StreamPlayerStateUpdated -> {
                // Player events that arrive while not Live are dropped by returning the same
                // state.
                when (state) {
                    is State.Uninitialized -> State.Uninitialized
                    is State.Offline -> State.Offline
                    is State.Live -> {
                        state.copy(
                            streamPreviewState = updatePlayerStateOnStreamPlayerStateChanged(
                                state.streamPreviewState,
                                update.state
                            )
                        )
                    }
                }
            }
            is UpdateEvent.ManifestResponseReceived -> {
                when (state) {
                    is State.Uninitialized -> State.Uninitialized
                    is State.Offline -> State.Offline
                    is State.Live -> {
                        // A successful manifest returns the state unchanged, and the action step
                        // then finds no transition, so nothing fires.
                        when (update.response) {
                            is ManifestResponse.Success -> state
                            is ManifestResponse.Error -> {
                                val streamError = TwitchPlayerError.StreamManifestError(error = update.response.error)
                                // The manifest error goes through the same consecutive-error
                                // counter, but the action step never retries manifest errors; it
                                // shows the manifest error UI straight away.
                                val retryCount = getUpdatedRetryCount(state.streamPreviewState)
                                state.copy(
                                    streamPreviewState = StreamPreviewPlayerState.StreamError(
                                        error = streamError,
                                        retryCount = retryCount
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        val action = when (newState) {
            is State.Uninitialized,
            is State.Offline -> {
                // StopPlayback is issued only on the edge from Live to Uninitialized or Offline,
                // so repeated hides do not stop the player twice.
                if (state is State.Live) {
                    Action.StopPlayback
                } else {
                    null
                }
            }
            is State.Live -> {
                when (val streamPreviewPlayerState = newState.streamPreviewState) {
                    is StreamPreviewPlayerState.Unloaded -> {
                        when (state) {
                            // Loading starts only when entering Live; a Live state that goes back
                            // to Unloaded through the presenter does not reload by itself.
                            State.Uninitialized, State.Offline -> Action.LoadStreamPreview(newState.streamPreviewUserInfo)
                            else -> null
                        }
                    }
                    is StreamPreviewPlayerState.StreamLoading -> {
                        // Playback starts only on the rising edge of isPlaybackRequested. For
                        // example, StreamLoading(false, false) followed by a Loaded event gives
                        // StreamLoading(true, true) and StartPlayback, while a later presenter
                        // Loading keeps (true, true) and fires nothing.
                        if (!isPlaybackRequested(state) && isPlaybackRequested(newState)) {
                            Action.StartPlayback
                        } else {
                            null
                        }
                    }
                    is StreamPreviewPlayerState.StreamLoaded -> {
                        null
                    }
                    is StreamPreviewPlayerState.StreamError -> {
                        // Data class equality means an identical StreamError, with the same error
                        // and the same retryCount, produces no action, so a re-emitted error does
                        // not schedule a second retry or show the UI again.
                        if ((state as? State.Live)?.streamPreviewState == streamPreviewPlayerState) {
                            null
                        } else when (val error = streamPreviewPlayerState.error) {
                            is TwitchPlayerError.StreamLoadingError -> {
                                // Retry loading up to 5 times before showing the error UI.
                                if (streamPreviewPlayerState.retryCount < 5) {
                                    // With the counter starting at 0, errors counted 0 through 4
                                    // schedule a retry; the error that reaches retryCount 5 shows
                                    // the player error UI instead.
                                    Action.RetryStreamPreview(newState.streamPreviewUserInfo)
                                } else {
                                    Action.ShowPlayerErrorUi(error = error.throwable)
                                }
                            }
                            is TwitchPlayerError.StreamManifestError -> {
                                Action.ShowManifestErrorUi(error = error.error)
                            }
                            is TwitchPlayerError.PlaybackError -> {
                                Action.ShowPlayerErrorUi(error = error.exception)
                            }
                        }
                    }
                }
            }
        }

        // Combines the state and the nullable action; a null action means the transition has no
        // side effect.
        return newState + action
    }

    private fun handleActions(action: Action) {
        when (action) {
            is Action.LoadStreamPreview -> loadStreamPreview(action.streamPreviewUserInfo)
            is Action.RetryStreamPreview -> retryStreamPreview(action.streamPreviewUserInfo)
            is Action.StartPlayback -> playStreamPreview()
            is Action.StopPlayback -> stopStreamPreview()
            is Action.ShowManifestErrorUi -> showManifestErrorUi(action.error)
            is Action.ShowPlayerErrorUi -> showPlayerErrorUi(action.error)
        }
    }

    private fun loadStreamPreview(streamPreviewUserInfo: StreamPreviewUserInfo) {
        // userId must be a decimal string that fits in an Int, otherwise toInt throws
        // NumberFormatException.
        val streamModel = PartialStreamModel.fromChannelIdAndName(
            streamPreviewUserInfo.userId.toInt(),
            streamPreviewUserInfo.username
        )

        streamPlayerPresenter.initialize(streamModel)
    }

    private fun retryStreamPreview(streamPreviewUserInfo: StreamPreviewUserInfo) {
        // Waits 30 seconds on the main thread scheduler before loading again; the disposable is
        // stored so a stop can cancel a retry that is still waiting.
        retryTimerDisposable = Single.timer(30, TimeUnit.SECONDS, mainThreadScheduler)
            .safeSubscribe {
                loadStreamPreview(streamPreviewUserInfo)
            }
    }

    private fun playStreamPreview() {
        streamPlayerPresenter.play("auto")
    }

    private fun stopStreamPreview() {
        // Stopping also invalidates the manifest and cancels any pending retry, so going offline
        // leaves no timer that could initialize the player again.
        streamPlayerPresenter.stop()
        streamPlayerPresenter.invalidateManifest()
        retryTimerDisposable?.dispose()
    }

    private fun showManifestErrorUi(error: ManifestError) {
        streamPlayerPresenter.showPlayerErrorUI(
            error
        )
    }

    private fun showPlayerErrorUi(error: Throwable) {
        // Maps the throwable to a string resource. For example, an IvsPlayerException whose
        // message contains "Widevine" in any letter case gets the DRM message, and any other IVS
        // error gets the unexpected error text.
        val errorMessage = when (error) {
            is IStreamApi.StreamOfflineError -> R.string.broadcast_ended_text
            is PlayerException.Network -> R.string.network_error_tap_to_retry
            is IvsPlayerException -> if (error.errorMessage.lowercase().contains("widevine")) {
                R.string.usher_drm_generic
            } else {
                R.string.unexpected_error
            }

            else -> R.string.unexpected_error
        }
        streamPlayerPresenter.showPlayerErrorUI(null, null, errorMessage, true)
    }

    private fun observeStreamPlayerState() {
        // Each of the three player streams is passed through switchMapFlowable on
        // onActiveAndAttachedObservable, and every value it emits is wrapped into the matching
        // UpdateEvent and pushed into the state machine.
        onActiveAndAttachedObservable().switchMapFlowable(
            flow(streamPlayerPresenter.stateObservable)
        ).directSubscribe { playerState ->
            stateMachine.pushEvent(UpdateEvent.StreamPlayerStateUpdated(playerState))
        }

        onActiveAndAttachedObservable().switchMapFlowable(
            streamPlayerPresenter.stateObserver()
        ).directSubscribe { presenterState ->
            stateMachine.pushEvent(UpdateEvent.PlayerPresenterStateUpdated(presenterState))
        }

        onActiveAndAttachedObservable().switchMapFlowable(
            flow(streamPlayerPresenter.manifestObservable)
        ).directSubscribe { manifestFetcherState ->
            stateMachine.pushEvent(UpdateEvent.ManifestResponseReceived(manifestFetcherState))
        }
    }

    private fun updatePlayerStateOnStreamPlayerStateChanged(
        state: StreamPreviewPlayerState,
        playerState: StreamPlayerState
    ): StreamPreviewPlayerState {
        // Init resets to loading with neither flag set, Loaded sets both flags, which is what
        // allows StartPlayback, and Error becomes a loading error that counts toward the retry
        // limit.
        return when (playerState) {
            is StreamPlayerState.Init -> {
                StreamPreviewPlayerState.StreamLoading(
                    isPlaybackRequested = false,
                    isStreamModelLoaded = false
                )
            }
            is StreamPlayerState.Loaded -> {
                StreamPreviewPlayerState.StreamLoading(
                    isPlaybackRequested = true,
                    isStreamModelLoaded = true
                )
            }
            is StreamPlayerState.Error -> {
                StreamPreviewPlayerState.StreamError(
                    error = TwitchPlayerError.StreamLoadingError(playerState.error),
                    retryCount = getUpdatedRetryCount(state)
                )
            }
        }
    }

    private fun updatePlayerStateOnPlayerPresenterStateChanged(
        state: StreamPreviewPlayerState,
        presenterState: PlayerPresenterState
    ): StreamPreviewPlayerState {
        // Maps presenter lifecycle states into preview progress; Loading keeps the previous
        // playback request so presenter buffering does not cancel or repeat a pending start.
        return when (presenterState) {
            is PlayerPresenterState.Unloaded -> {
                StreamPreviewPlayerState.Unloaded
            }
            is PlayerPresenterState.Loading -> {
                StreamPreviewPlayerState.StreamLoading(
                    isPlaybackRequested = isPlaybackRequested(state),
                    isStreamModelLoaded = when (state) {
                        is StreamPreviewPlayerState.Unloaded -> false
                        is StreamPreviewPlayerState.StreamLoading -> state.isStreamModelLoaded
                        is StreamPreviewPlayerState.StreamLoaded -> true
                        is StreamPreviewPlayerState.StreamError -> {
                            when (state.error) {
                                is TwitchPlayerError.StreamLoadingError -> false
                                is TwitchPlayerError.PlaybackError,
                                is TwitchPlayerError.StreamManifestError -> true
                            }
                        }
                    }
                )
            }
            is PlayerPresenterState.FirstPlay,
            is PlayerPresenterState.Playing -> {
                StreamPreviewPlayerState.StreamLoaded(isPlaying = true)
            }
            is PlayerPresenterState.Paused,
            is PlayerPresenterState.Stopped -> {
                StreamPreviewPlayerState.StreamLoaded(isPlaying = false)
            }
            is PlayerPresenterState.Finished -> {
                // Never reached in normal flow because processStateUpdate turns Finished into
                // State.Offline before calling this method.
                throw IllegalArgumentException("Use State.Offline when stream finishes.")
            }
            is PlayerPresenterState.Error -> {
                StreamPreviewPlayerState.StreamError(
                    error = TwitchPlayerError.PlaybackError(presenterState.exception),
                    retryCount = getUpdatedRetryCount(state)
                )
            }
        }
    }

    /**
     * Only a Live screen can have playback requested; the check then goes down to the preview
     * state.
     */
    private fun isPlaybackRequested(state: State) = when (state) {
        is State.Uninitialized -> false
        is State.Offline -> false
        is State.Live -> isPlaybackRequested(state.streamPreviewState)
    }

    private fun isPlaybackRequested(state: StreamPreviewPlayerState) = when (state) {
        is StreamPreviewPlayerState.Unloaded -> false
        is StreamPreviewPlayerState.StreamLoading -> {
            // Both flags must be set; a Loaded event sets them together, while the presenter
            // Loading path only carries over what was already there.
            state.isStreamModelLoaded && state.isPlaybackRequested
        }
        is StreamPreviewPlayerState.StreamLoaded -> false
        is StreamPreviewPlayerState.StreamError -> false
    }

    /**
     * Counts consecutive errors: any non-error state resets the count to 0, and each further error
     * adds one, so StreamError(retryCount = 2) followed by another error gives 3.
     */
    private fun getUpdatedRetryCount(state: StreamPreviewPlayerState): Int =
        when (state) {
            is StreamPreviewPlayerState.Unloaded -> 0
            is StreamPreviewPlayerState.StreamLoading -> 0
            is StreamPreviewPlayerState.StreamLoaded -> 0
            is StreamPreviewPlayerState.StreamError -> state.retryCount + 1
        }

    companion object
}
