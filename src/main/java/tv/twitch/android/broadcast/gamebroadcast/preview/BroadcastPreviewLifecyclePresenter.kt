/*
 * Decides when a broadcast preview should be created, switched or destroyed, and when camera
 * permission must be asked for. Values from the preview creation status, game broadcast state and
 * overlay state streams, plus calls to onPreviewExpandStateUpdated, become events pushed into one
 * state machine. processStateUpdates folds each event into State and picks at most one Action.
 * actionHandler turns that Action into a PreviewLifecycleRequest or a Pending creation status.
 * Every decision is recomputed from the whole state after each event, so the order in which
 * streams emit matters only through the state they leave behind.
 */
package tv.twitch.android.broadcast.gamebroadcast.preview

import javax.inject.Inject
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastState
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastStateConsumer
import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlayState
import tv.twitch.android.broadcast.gamebroadcast.scene.Scene
import tv.twitch.android.core.activities.permissions.PermissionHelper
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.broadcast.ivs.sdk.preview.PreviewCreationStatus
import tv.twitch.android.shared.broadcast.ivs.sdk.preview.PreviewUnavailabilityReason
import tv.twitch.android.shared.broadcast.ivs.sdk.scenes.SelectedCamera

class BroadcastPreviewLifecyclePresenter @Inject constructor(
    private val previewRequestUpdater: @JvmSuppressWildcards DataUpdater<PreviewLifecycleRequest>,
    private val previewCreationStatusUpdater: @JvmSuppressWildcards DataUpdater<PreviewCreationStatus>,
    previewCreationStatusProvider: @JvmSuppressWildcards DataProvider<PreviewCreationStatus>,
    gameBroadcastStateConsumer: GameBroadcastStateConsumer,
    broadcastOverlayStateProvider: @JvmSuppressWildcards DataProvider<BroadcastOverlayState>,
    permissionChecker: PermissionHelper.ContextChecker
) : RxPresenter<BroadcastPreviewLifecyclePresenter.State, BaseViewDelegate>() {

    /**
     * Snapshot of every input the preview decision depends on; isCameraPermissionGranted is the
     * one field that more than one kind of event can overwrite.
     */
    data class State(
        val isPreviewExpanded: Boolean,
        val isPreviewCreated: Boolean,
        val isStreaming: Boolean,
        val isOverlayExpanded: Boolean,
        val isJustChatting: Boolean,
        val isCameraPermissionGranted: Boolean,
        val isCameraPermissionRequested: Boolean,
        val selectedCamera: SelectedCamera
    ) : PresenterState

    sealed class Event : StateUpdateEvent {
        data class PreviewExpandStateUpdated(val isPreviewExpanded: Boolean) : Event()
        data class PreviewCreationStatusUpdated(val status: PreviewCreationStatus) : Event()
        data class GameBroadcastStateUpdated(val state: GameBroadcastState) : Event()
        data class OverlayExpandStateUpdated(val isOverlayExpanded: Boolean) : Event()
        data class CameraPermissionUpdated protected constructor(val isGranted: Boolean) : Event()
    }

    sealed class Action : PresenterAction {
        object RequestSessionPreview : Action()
        object RequestCameraPreview : Action()
        object RequestCameraPermission : Action()
        object ReleasePreview : Action()
    }

    /**
     * Camera permission starts from the real permission check, so a permission granted before this
     * presenter existed triggers no request; every other flag starts false until the streams emit.
     */
    private val stateMachine =
        StateMachine(
            initialState = State(
                isPreviewExpanded = false,
                isPreviewCreated = false,
                isStreaming = false,
                isOverlayExpanded = false,
                isJustChatting = false,
                isCameraPermissionGranted = permissionChecker.hasPermissionsGranted(PermissionHelper.CAMERA_PERMISSION),
                isCameraPermissionRequested = false,
                selectedCamera = SelectedCamera.None
            ),
            actionHandler = this::actionHandler,
            updateFunction = this::processStateUpdates
        )

    init {
        registerStateMachine(stateMachine)

        // Each subscription only wraps the emitted value in an event, keeping all logic in
        // processStateUpdates; the overlay stream is reduced to its expanded flag.
        directSubscribe(previewCreationStatusProvider.dataObserver()) {
            stateMachine.pushEvent(Event.PreviewCreationStatusUpdated(it))
        }
        directSubscribe(gameBroadcastStateConsumer.stateObserver()) {
            stateMachine.pushEvent(Event.GameBroadcastStateUpdated(it))
        }
        directSubscribe(broadcastOverlayStateProvider.dataObserver()) {
            stateMachine.pushEvent(Event.OverlayExpandStateUpdated(it.isExpanded()))
        }
    }

    fun onPreviewExpandStateUpdated(isExpanded: Boolean) {
        stateMachine.pushEvent(Event.PreviewExpandStateUpdated(isExpanded))
    }

    @Suppress("CyclomaticComplexMethod")
    private fun processStateUpdates(oldState: State, event: Event): StateAndAction<State, Action> {
        val newState = when (event) {
            is Event.PreviewExpandStateUpdated -> {
                oldState.copy(isPreviewExpanded = event.isPreviewExpanded)
            }
            is Event.OverlayExpandStateUpdated -> {
                oldState.copy(isOverlayExpanded = event.isOverlayExpanded)
            }
            is Event.PreviewCreationStatusUpdated -> {
                // Any status other than Created marks the preview as not created. The requested
                // flag is true only while the status is Pending with CameraPermissionNeeded, so
                // any later different status clears it.
                oldState.copy(
                    isPreviewCreated = event.status is PreviewCreationStatus.Created,
                    isCameraPermissionRequested = (event.status as? PreviewCreationStatus.Pending)?.reason ==
                        PreviewUnavailabilityReason.CameraPermissionNeeded
                )
            }
            is Event.GameBroadcastStateUpdated -> {
                // A null isCameraPermissionEnabled in the current scene keeps the previously known
                // permission instead of resetting it.
                oldState.copy(
                    isStreaming = event.state.streamingState.isStreaming,
                    isJustChatting = event.state.currentScene.scene == Scene.CHATTING,
                    isCameraPermissionGranted =
                    event.state.currentScene.isCameraPermissionEnabled ?: oldState.isCameraPermissionGranted,
                    selectedCamera = event.state.currentScene.selectedCamera
                )
            }
            is Event.CameraPermissionUpdated -> {
                oldState.copy(
                    isCameraPermissionGranted = event.isGranted
                )
            }
        }
        // when in Chatting scene, show camera preview when possible
        val isCameraPermissionRequested = newState.isCameraPermissionRequested
        val isCameraPermissionGranted = newState.isCameraPermissionGranted
        // Permission is needed only in the Chatting scene; in other scenes this stays false even
        // without the permission, so no request is made there.
        val isNeedCameraPermission =
            newState.isJustChatting && !isCameraPermissionGranted
        val isCameraPermissionPendingRequest =
            isNeedCameraPermission && isCameraPermissionRequested
        // while streaming, show session preview unless a camera permission request is pending
        val shouldShowSessionPreview =
            newState.isStreaming && newState.isOverlayExpanded && !isCameraPermissionPendingRequest
        // The camera preview is only for the Chatting scene while not streaming, and the session
        // preview needs streaming, so at most one of these two flags is true.
        val shouldShowCameraPreview =
            !newState.isStreaming &&
                newState.isOverlayExpanded &&
                newState.isJustChatting &&
                isCameraPermissionGranted
        // Compared with the previous state so that a camera switch can re-request an already
        // created camera preview.
        val isCameraSelectionChanged =
            oldState.selectedCamera != newState.selectedCamera
        // Branches are checked top to bottom and the first match wins. Example: in the Chatting
        // scene without permission and with nothing requested, the first branch returns
        // RequestCameraPermission even when a created preview should be released. Once a Pending
        // CameraPermissionNeeded status arrives, requested is true, so the first branch no longer
        // matches and the session preview is suppressed while the request is pending.
        val action = when {
            (isNeedCameraPermission && !isCameraPermissionRequested) ->
                Action.RequestCameraPermission
            // Creation is asked for only when the preview panel itself is expanded; an expanded
            // overlay alone is not enough.
            !newState.isPreviewCreated &&
                shouldShowSessionPreview &&
                newState.isPreviewExpanded ->
                Action.RequestSessionPreview
            !newState.isPreviewCreated &&
                shouldShowCameraPreview &&
                newState.isPreviewExpanded ->
                Action.RequestCameraPreview
            // isPreviewExpanded is not checked here, so a camera change re-requests the camera
            // preview whenever one exists and should be shown.
            newState.isPreviewCreated &&
                isCameraSelectionChanged &&
                shouldShowCameraPreview ->
                Action.RequestCameraPreview
            // An existing preview is destroyed once neither kind should be shown. For example,
            // this happens when the overlay collapses, or when a permission request becomes
            // pending while streaming in the Chatting scene.
            newState.isPreviewCreated &&
                !shouldShowSessionPreview &&
                !shouldShowCameraPreview ->
                Action.ReleasePreview
            // Handles a leftover permission request once permission is no longer needed, such as
            // after leaving the Chatting scene or after permission is granted.
            !isNeedCameraPermission &&
                isCameraPermissionRequested ->
                Action.ReleasePreview
            else -> null
        }
        // Pairs the new state with the chosen action, which is null when nothing needs to change.
        return newState + action
    }

    /**
     * Translates each decision into an outgoing update; the presenter never creates or destroys a
     * preview itself.
     */
    private fun actionHandler(action: Action) {
        when (action) {
            Action.RequestSessionPreview ->
                previewRequestUpdater.pushUpdate(PreviewLifecycleRequest.CreateSessionPreview)
            Action.RequestCameraPreview ->
                previewRequestUpdater.pushUpdate(PreviewLifecycleRequest.CreateCameraPreview)
            // A permission request is sent as a Pending CameraPermissionNeeded creation status,
            // not as a lifecycle request. processStateUpdates marks the permission as requested
            // when such a status arrives from the status provider.
            Action.RequestCameraPermission ->
                previewCreationStatusUpdater.pushUpdate(
                    PreviewCreationStatus.Pending(
                        PreviewUnavailabilityReason.CameraPermissionNeeded
                    )
                )
            Action.ReleasePreview ->
                previewRequestUpdater.pushUpdate(PreviewLifecycleRequest.Destroy)
        }
    }
}
