/*
 * Turns GameBroadcastUpdate values into a running GameBroadcastState and, alongside it, into
 * one-off GameBroadcastEvent values for listeners. Producers call pushUpdate. A scan over those
 * updates first runs pushBroadcastEvent against the state as it stood before the update, then runs
 * updateGameBroadcastState to get the next state. Each resulting state goes into a StateObserver
 * that consumers read through stateObserver. A second subscription mirrors each state's
 * isStreaming flag into CurrentUserLiveStatusProvider, and consumers read events through
 * eventObserver.
 */
package tv.twitch.android.broadcast.gamebroadcast.observables

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.broadcast.dagger.GamecastingServiceScope
import tv.twitch.android.broadcast.gamebroadcast.scene.Scene
import tv.twitch.android.broadcast.gamebroadcast.scene.SceneState
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.broadcast.CurrentUserLiveStatusProvider
import tv.twitch.android.shared.broadcast.ivs.sdk.scenes.SelectedCamera
import tv.twitch.android.util.NullableUtils

/**
 * Serves three roles at once: state source, update sink and event source, all backed by the same
 * three private streams below.
 */
@GamecastingServiceScope
class GameBroadcastCoordinator @Inject constructor(
    private val currentUserLiveStatusProvider: CurrentUserLiveStatusProvider
) : BasePresenter(), GameBroadcastStateConsumer, GameBroadcastUpdater, GameBroadcastEventConsumer {

    /**
     * Holds the latest reduced state for stateObserver subscribers; it is written only from the
     * scan subscription.
     */
    private val stateObserver: StateObserver<GameBroadcastState> = StateObserver()
    /**
     * Carries derived events outward; an update that maps to no event pushes nothing here.
     */
    private val userEventDispatcher = EventDispatcher<GameBroadcastEvent>()
    /**
     * Inbound updates from pushUpdate; scan below processes them one at a time in the order they
     * were pushed.
     */
    private val updateDispatcher = EventDispatcher<GameBroadcastUpdate>()

    init {
        // The seed is the starting state, PreparingToStream, unmuted, gaming scene, camera
        // permission unknown and no camera; RxJava scan emits this seed before any update arrives.
        directSubscribe(
            updateDispatcher.eventObserver()
                .scan(
                    GameBroadcastState(
                        streamingState = StreamingState.PreparingToStream,
                        isMuted = false,
                        currentScene = SceneState(Scene.GAMING, isCameraPermissionEnabled = null, selectedCamera = SelectedCamera.None)
                    )
                ) { newState: GameBroadcastState, streamUpdate: GameBroadcastUpdate ->
                    pushBroadcastEvent(newState, streamUpdate)
                    // The returned state becomes the accumulator for the next update, so the event
                    // for an update is always computed before that update is applied.
                    updateGameBroadcastState(newState, streamUpdate)
                }
        ) {
            // Receives the seed as well as every reduced state.
            stateObserver.pushState(it)
        }
        directSubscribe(stateObserver()) {
            // Runs for every state, so the live-status flag also follows non-streaming states back
            // to false.
            updateCurrentUserLiveStatus(it)
        }
    }

    private fun updateCurrentUserLiveStatus(newState: GameBroadcastState) {
        currentUserLiveStatusProvider.setIsMobileBroadcasting(newState.streamingState.isStreaming)
    }

    override fun stateObserver(): Flowable<GameBroadcastState> {
        return stateObserver.stateObserver()
    }

    override fun eventObserver(): Flowable<GameBroadcastEvent> {
        return userEventDispatcher.eventObserver()
    }

    /**
     * The only way to move the state; nothing else writes to updateDispatcher.
     */
    override fun pushUpdate(event: GameBroadcastUpdate) {
        updateDispatcher.pushEvent(event)
    }

    private fun updateGameBroadcastState(
        currentState: GameBroadcastState,
        state: GameBroadcastUpdate
    ): GameBroadcastState {
        // The when is exhaustive over GameBroadcastUpdate, so adding a new update type forces a
        // branch here and in pushBroadcastEvent.
        return when (state) {
            is GameBroadcastUpdate.GameBroadcastInitializationStarted -> {
                currentState.copy(streamingState = StreamingState.PreparingToStream)
            }
            is GameBroadcastUpdate.GameBroadcastResourcesInitialized, is GameBroadcastUpdate.GameBroadcastStartCancelled -> {
                currentState.copy(streamingState = StreamingState.ReadyToStream)
            }
            is GameBroadcastUpdate.GameBroadcastStartRequested -> {
                currentState.copy(streamingState = StreamingState.StreamStartRequested)
            }
            is GameBroadcastUpdate.GameBroadcastStartFailed -> {
                currentState.copy(streamingState = StreamingState.StreamStartFailed(state.error))
            }
            is GameBroadcastUpdate.GameBroadcastStreamStarted -> {
                currentState.copy(streamingState = StreamingState.Streaming)
            }
            is GameBroadcastUpdate.GameBroadcastStopRequested -> {
                // A stop request moves straight to StreamEnded without waiting for
                // GameBroadcastStreamEnded.
                currentState.copy(streamingState = StreamingState.StreamEnded)
            }
            is GameBroadcastUpdate.FatalErrorReceived -> {
                currentState.copy(streamingState = StreamingState.StreamErrorOccurred(state.error))
            }
            is GameBroadcastUpdate.GameBroadcastStreamEnded -> {
                currentState.copy(streamingState = StreamingState.StreamEnded)
            }
            is GameBroadcastUpdate.GameBroadcastButtonClicked,
            GameBroadcastUpdate.ScreenLocked -> {
                // Ends the stream only from Streaming or StreamingWithUnstableConnection; any
                // other state is returned unchanged. For example, a click in ReadyToStream keeps
                // that state, and only the event side reacts by asking for permissions.
                if (currentState.streamingState == StreamingState.Streaming ||
                    currentState.streamingState == StreamingState.StreamingWithUnstableConnection
                ) {
                    currentState.copy(streamingState = StreamingState.StreamEnded)
                } else {
                    currentState
                }
            }
            is GameBroadcastUpdate.MicrophoneAudioStateUpdated -> {
                // Sets the reported value, while MicrophoneToggled below flips whatever the
                // current value is.
                currentState.copy(isMuted = state.isMuted)
            }
            is GameBroadcastUpdate.MicrophoneToggled -> {
                currentState.copy(isMuted = !currentState.isMuted)
            }
            is GameBroadcastUpdate.StreamStabilized -> {
                // Stabilizing and bandwidth warnings switch between the two streaming states, so
                // both count as live in the checks above.
                currentState.copy(streamingState = StreamingState.Streaming)
            }
            is GameBroadcastUpdate.BandwidthWarningReceived -> {
                currentState.copy(streamingState = StreamingState.StreamingWithUnstableConnection)
            }
            is GameBroadcastUpdate.ExitStreamRequested -> {
                // Exiting only changes state when not live. While live the state stays put, and
                // pushBroadcastEvent emits AbortStreamRequested instead.
                if (currentState.streamingState !is StreamingState.Streaming &&
                    currentState.streamingState !is StreamingState.StreamingWithUnstableConnection
                ) {
                    currentState.copy(streamingState = StreamingState.StreamExited)
                } else {
                    currentState
                }
            }
            is GameBroadcastUpdate.BroadcastSceneChanged -> {
                // Switching scene also drives mute: CHATTING unmutes, BRB mutes, and GAMING keeps
                // the previous value.
                currentState.copy(
                    isMuted = when (state.scene) {
                        Scene.GAMING -> currentState.isMuted
                        Scene.CHATTING -> false
                        Scene.BRB -> true
                    },
                    currentScene = currentState.currentScene.copy(scene = state.scene)
                )
            }
            is GameBroadcastUpdate.CameraPermissionChanged -> {
                // Granting permission while no camera is chosen picks the front camera. Revoking
                // it keeps the previous selection and only records the permission flag.
                currentState.copy(
                    currentScene = currentState.currentScene.copy(
                        isCameraPermissionEnabled = state.isGranted,
                        selectedCamera = if (state.isGranted && currentState.currentScene.selectedCamera == SelectedCamera.None) {
                            SelectedCamera.FrontCamera
                        } else {
                            currentState.currentScene.selectedCamera
                        }
                    )
                )
            }
            is GameBroadcastUpdate.SwapCameraRequested -> {
                // Swapping flips between front and back, and stays None if no camera was chosen.
                currentState.copy(
                    currentScene = currentState.currentScene.copy(
                        selectedCamera = when (currentState.currentScene.selectedCamera) {
                            SelectedCamera.None -> SelectedCamera.None
                            SelectedCamera.FrontCamera -> SelectedCamera.BackCamera
                            SelectedCamera.BackCamera -> SelectedCamera.FrontCamera
                        }
                    )
                )
            }
        }
    }

    private fun pushBroadcastEvent(
        currentState: GameBroadcastState,
        state: GameBroadcastUpdate
    ) {
        // Maps each update to at most one event, reading only the state from before the update.
        val event = when (state) {
            is GameBroadcastUpdate.GameBroadcastStartRequested -> {
                GameBroadcastEvent.GameBroadcastStartRequested(state.systemCaptureGrantedIntent)
            }
            is GameBroadcastUpdate.GameBroadcastStopRequested -> {
                GameBroadcastEvent.GameBroadcastStopRequested(GameBroadcastStopCause.DragDismiss)
            }
            is GameBroadcastUpdate.MicrophoneAudioStateUpdated -> {
                GameBroadcastEvent.MicrophoneAudioStateUpdated(state.isMuted)
            }
            is GameBroadcastUpdate.MicrophoneToggled -> {
                // Reports the mute value the reducer is about to set. From isMuted false, the
                // event carries true, and the next state is muted.
                GameBroadcastEvent.MicrophoneAudioStateUpdated(!currentState.isMuted)
            }
            is GameBroadcastUpdate.GameBroadcastButtonClicked -> {
                // The same click either starts the permission flow from ReadyToStream or stops a
                // live stream; in any other state it yields no event.
                if (currentState.streamingState == StreamingState.ReadyToStream) {
                    GameBroadcastEvent.GameBroadcastPermissionsRequested
                } else if (currentState.streamingState == StreamingState.Streaming ||
                    currentState.streamingState == StreamingState.StreamingWithUnstableConnection
                ) {
                    GameBroadcastEvent.GameBroadcastStopRequested(GameBroadcastStopCause.StreamButtonClick)
                } else {
                    // NO-OP
                    null
                }
            }
            is GameBroadcastUpdate.ExitStreamRequested -> {
                // Exiting while live asks to abort; otherwise it reports the exit, matching the
                // StreamExited state the reducer sets.
                if (currentState.streamingState is StreamingState.Streaming || currentState.streamingState is StreamingState.StreamingWithUnstableConnection) {
                    GameBroadcastEvent.AbortStreamRequested
                } else {
                    GameBroadcastEvent.GameBroadcastExited
                }
            }
            is GameBroadcastUpdate.ScreenLocked -> {
                // This uses isStreaming, unlike the two-state check the reducer applies to
                // ScreenLocked.
                if (currentState.streamingState.isStreaming) {
                    GameBroadcastEvent.GameBroadcastStopRequested(GameBroadcastStopCause.ScreenLock)
                } else {
                    // NO-OP
                    null
                }
            }
            is GameBroadcastUpdate.BroadcastSceneChanged -> {
                // The scene state is built from the pre-update scene with only the scene replaced,
                // which matches the currentScene the reducer produces.
                GameBroadcastEvent.GameBroadcastSceneStateChanged(
                    sceneState = currentState.currentScene.copy(scene = state.scene)
                )
            }
            is GameBroadcastUpdate.CameraPermissionChanged -> {
                // Only emits when the permission actually changed
                NullableUtils.ifOrNull(currentState.currentScene.isCameraPermissionEnabled != state.isGranted) {
                    // Repeats the reducer's camera rule, so the emitted scene state equals the
                    // next state's currentScene. The first grant counts as a change because the
                    // seed holds null for the permission.
                    GameBroadcastEvent.GameBroadcastSceneStateChanged(
                        sceneState = currentState.currentScene.copy(
                            isCameraPermissionEnabled = state.isGranted,
                            selectedCamera = if (state.isGranted && currentState.currentScene.selectedCamera == SelectedCamera.None) {
                                SelectedCamera.FrontCamera
                            } else {
                                currentState.currentScene.selectedCamera
                            }
                        )
                    )
                }
            }
            is GameBroadcastUpdate.SwapCameraRequested -> {
                // Repeats the reducer's swap so listeners see the same camera as the next state.
                GameBroadcastEvent.GameBroadcastSceneStateChanged(
                    sceneState = currentState.currentScene.copy(
                        selectedCamera = when (currentState.currentScene.selectedCamera) {
                            SelectedCamera.None -> SelectedCamera.None
                            SelectedCamera.FrontCamera -> SelectedCamera.BackCamera
                            SelectedCamera.BackCamera -> SelectedCamera.FrontCamera
                        }
                    )
                )
            }
            is GameBroadcastUpdate.GameBroadcastInitializationStarted,
            is GameBroadcastUpdate.GameBroadcastResourcesInitialized,
            is GameBroadcastUpdate.GameBroadcastStartCancelled,
            is GameBroadcastUpdate.GameBroadcastStartFailed,
            is GameBroadcastUpdate.GameBroadcastStreamStarted,
            is GameBroadcastUpdate.StreamStabilized,
            is GameBroadcastUpdate.BandwidthWarningReceived,
            is GameBroadcastUpdate.FatalErrorReceived,
            is GameBroadcastUpdate.GameBroadcastStreamEnded -> {
                // NO-OP
                null
            }
        }
        // A null event means this update produced nothing for listeners.
        event?.let { userEventDispatcher.pushEvent(it) }
    }
}
