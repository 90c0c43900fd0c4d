/*
 * Runs the game broadcast service's logic. It turns incoming service intents into updates on
 * GameBroadcastUpdater, and turns broadcast state and events back into the ongoing notification,
 * availability tracking and navigation. Subscriptions to state, events and screen-lock status are
 * made in init, and state and events are delivered on the main thread. Sub-presenters are
 * registered in init as well so they follow this presenter's lifecycle. attach only hands view
 * delegates to the overlay, drag-dismiss and debug presenters. Each onStartCommand reports the
 * service as Running, and onDestroy reports NotRunning before the base teardown.
 */
package tv.twitch.android.broadcast.gamebroadcast

import android.app.Notification
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.app.broadcast.GameBroadcastServiceState
import tv.twitch.android.broadcast.debug.BroadcastDebugViewDelegate
import tv.twitch.android.broadcast.gamebroadcast.GameBroadcastIntentHelper.GameBroadcastAction
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastEvent
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastEventConsumer
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastState
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastStateConsumer
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastUpdate
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastUpdater
import tv.twitch.android.broadcast.gamebroadcast.observables.ScreenCaptureParamsUpdater
import tv.twitch.android.broadcast.gamebroadcast.observables.StreamingState
import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlayPresenter
import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlayUpdateRequest
import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlayViewDelegate
import tv.twitch.android.broadcast.gamebroadcast.overlay.DragDismissAreaPresenter
import tv.twitch.android.broadcast.gamebroadcast.overlay.DragDismissAreaViewDelegate
import tv.twitch.android.broadcast.gamebroadcast.overlay.GameBroadcastDebugPresenter
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.analytics.availbility.Availability
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.broadcast.GameBroadcastServiceRepository
import tv.twitch.android.shared.broadcast.receivers.ScreenLockBroadcastReceiver
import tv.twitch.android.util.mainThread

/**
 * Constructor parameters without val are used only in init, where they are wired up; they are not
 * kept as fields.
 */
class GameBroadcastPresenter @Inject constructor(
    private val context: Context,
    private val notificationManager: NotificationManagerCompat,
    private val onGameBroadcastExitedListener: OnGameBroadcastExitedListener,
    private val gameBroadcastIntentHelper: GameBroadcastIntentHelper,
    private val gameBroadcastUpdater: GameBroadcastUpdater,
    screenCaptureController: ScreenCaptureController,
    private val gameOverlayPresenter: BroadcastOverlayPresenter,
    private val dragDismissAreaPresenter: DragDismissAreaPresenter,
    @Named("GameBroadcastPresenter") gameBroadcastCoordinator: BasePresenter,
    private val streamControlsRouter: StreamControlsRouter,
    private val gameBroadcastServiceRepository: GameBroadcastServiceRepository,
    private val gameBroadcastDebugPresenter: GameBroadcastDebugPresenter,
    private val screenCaptureParamsUpdater: ScreenCaptureParamsUpdater,
    private val availabilityTracker: AvailabilityTracker,
    screenLockBroadcastReceiver: ScreenLockBroadcastReceiver,
    gameBroadcastStateConsumer: GameBroadcastStateConsumer,
    gameBroadcastEventConsumer: GameBroadcastEventConsumer,
) : BasePresenter() {

    init {
        // State changes are moved to the main thread before they build and post the notification.
        gameBroadcastStateConsumer.stateObserver()
            .mainThread()
            .directSubscribe { onGameBroadcastStateChanged(it) }

        gameBroadcastEventConsumer.eventObserver()
            .mainThread()
            .directSubscribe { onGameBroadcastEventReceived(it) }

        // Connects the overlay presenter's drag events to the dismiss-area presenter before either
        // one has a view attached.
        dragDismissAreaPresenter.observeDragChanges(gameOverlayPresenter.dragEventsObserver)

        // Registered children receive this presenter's lifecycle events. Apart from this call, the
        // coordinator and the screen capture controller are not used anywhere in this class.
        registerSubPresentersForLifecycleEvents(
            gameBroadcastCoordinator,
            gameOverlayPresenter,
            screenCaptureController,
            dragDismissAreaPresenter,
            gameBroadcastDebugPresenter,
        )

        // Unlike the two streams above, screen-lock events are not moved to the main thread here.
        screenLockBroadcastReceiver.observeScreenLockEvents().directSubscribe { onScreenLockStatusChanged(it) }
    }

    /**
     * Binds views only. Subscriptions already exist from init, so state can arrive and
     * notifications can be posted before this is called.
     */
    fun attach(
        overlayViewDelegate: BroadcastOverlayViewDelegate,
        dragDismissViewDelegate: DragDismissAreaViewDelegate,
        debugViewDelegate: BroadcastDebugViewDelegate,
    ) {
        gameOverlayPresenter.attach(overlayViewDelegate)
        dragDismissAreaPresenter.attach(dragDismissViewDelegate)
        gameBroadcastDebugPresenter.attach(debugViewDelegate)
    }

    /**
     * Dispatches on the intent's action, one branch per known string. Anything unmatched,
     * including a null action, falls to the final branch, which reads stream controls parameters.
     */
    fun onStartCommand(intent: Intent) {
        val action = intent.action
        if (action == "tv.twitch.android.broadcast.START_BROADCAST") {
            // A start intent without a recordingData extra pushes nothing, but the service is
            // still reported as Running below.
            intent.getParcelableExtra<Intent>("recordingData")?.let { recordingData ->
                gameBroadcastUpdater.pushUpdate(GameBroadcastUpdate.GameBroadcastStartRequested(recordingData))
            }
        } else if (action == "tv.twitch.android.broadcast.RECEIVE_CAMERA_PERMISSION_UPDATE") {
            // A missing extra counts as permission denied.
            val isCameraPermissionGranted = intent.getBooleanExtra(
                "isCameraPermissionGranted",
                false,
            )
            gameBroadcastUpdater.pushUpdate(GameBroadcastUpdate.CameraPermissionChanged(isCameraPermissionGranted))
        } else if (action == "tv.twitch.android.broadcast.RECEIVE_OVERLAY_UPDATE_REQUEST") {
            (intent.getSerializableExtra("BroadcastOverlayUpdateRequest") as? BroadcastOverlayUpdateRequest)
                ?.let { gameOverlayPresenter.handleOverlayUpdateRequest(it) }
        } else if (action == "tv.twitch.android.broadcast_CANCEL_BROADCAST") {
            // This cancels a start that is still pending and pushes GameBroadcastStartCancelled.
            // The cancelled-broadcast action below and the notification's end button both push
            // GameBroadcastStopRequested instead.
            gameBroadcastUpdater.pushUpdate(GameBroadcastUpdate.GameBroadcastStartCancelled)
        } else if (action == "tv.twitch.android.broadcast_BROADCAST_CANCELLED") {
            gameBroadcastUpdater.pushUpdate(GameBroadcastUpdate.GameBroadcastStopRequested)
        } else if (action == GameBroadcastAction.END_BROADCAST.actionString) {
            gameBroadcastUpdater.pushUpdate(GameBroadcastUpdate.GameBroadcastStopRequested)
        } else if (action == GameBroadcastAction.MUTE_MICROPHONE.actionString) {
            // true means muted: the mute button sends MicrophoneAudioStateUpdated(true) and the
            // unmute button sends false.
            gameBroadcastUpdater.pushUpdate(GameBroadcastUpdate.MicrophoneAudioStateUpdated(true))
        } else if (action == GameBroadcastAction.UNMUTE_MICROPHONE.actionString) {
            gameBroadcastUpdater.pushUpdate(GameBroadcastUpdate.MicrophoneAudioStateUpdated(false))
        } else {
            // Unmatched actions push the screen capture parameters and set up the stream controls
            // overlay with the onboarding-tooltip flag. Without a streamControlsParams extra, this
            // branch does nothing.
            intent.getParcelableExtra<StreamControlsParams>("streamControlsParams")?.let { streamControlsParams ->
                screenCaptureParamsUpdater.pushUpdate(streamControlsParams.screenCaptureParams)

                gameOverlayPresenter.setupStreamControlsOverlay(
                    streamControlsParams.showStreamControlsOnboardingTooltip,
                )
            }
        }

        // This runs after every branch, even ones that pushed nothing, so each command pushes
        // Running again.
        gameBroadcastServiceRepository.pushState(GameBroadcastServiceState.Running)
    }

    override fun onDestroy() {
        // Pushed before the base teardown, so the repository's state changes before the
        // sub-presenters get their destroy event.
        gameBroadcastServiceRepository.pushState(GameBroadcastServiceState.NotRunning)
        super.onDestroy()
    }

    private fun onGameBroadcastStateChanged(gameBroadcastState: GameBroadcastState) {
        // Only four streaming states produce a notification. Any other state yields null, so
        // notify is skipped and the last posted notification stays as it is.
        val notification = when (gameBroadcastState.streamingState) {
            is StreamingState.ReadyToStream ->
                gameBroadcastIntentHelper.buildPersistentNotification(
                    context,
                    R.string.ready_to_stream,
                    listOf(
                        gameBroadcastIntentHelper.getNotificationAction(
                            context,
                            GameBroadcastAction.REQUEST_PERMISSIONS,
                        ),
                    ),
                )

            is StreamingState.StreamStartRequested -> gameBroadcastIntentHelper.buildPersistentNotification(
                context,
                R.string.starting_stream,
                emptyList(),
            )

            is StreamingState.StreamStartFailed -> {
                // A null errorCode reports a null message.
                val error = gameBroadcastState.streamingState.errorCode
                // A failed start is tracked as unavailable with the error code's message. The
                // notification then switches to the setup-error text with no buttons.
                availabilityTracker.trackAvailability(
                    AvailabilityComponent.MobileBroadcastingStart,
                    Availability.Unavailable(error?.message),
                )
                gameBroadcastIntentHelper.buildPersistentNotification(
                    context,
                    R.string.stream_setup_error,
                    emptyList(),
                )
            }

            is StreamingState.Streaming -> {
                // Each Streaming emission records the start as available and rebuilds the
                // notification from isMuted, so the microphone button follows the current mute
                // state.
                availabilityTracker.trackAvailability(AvailabilityComponent.MobileBroadcastingStart, Availability.Available)
                buildStreamingNotification(gameBroadcastState.isMuted)
            }
            else -> null
        }

        // Every state posts under the same notification id, so each post replaces the previous
        // notification instead of adding another.
        notification?.let { notificationManager.notify(4, it) }
    }

    private fun onGameBroadcastEventReceived(gameBroadcastEvent: GameBroadcastEvent) {
        // An exit goes to the injected listener, and an abort request opens the overlay-dismiss
        // confirmation through the router. Any other event is ignored.
        if (gameBroadcastEvent is GameBroadcastEvent.GameBroadcastExited) {
            onGameBroadcastExitedListener.onGameBroadcastExited()
        } else if (gameBroadcastEvent is GameBroadcastEvent.AbortStreamRequested) {
            streamControlsRouter.confirmOverlayDismiss(context)
        }
    }

    private fun onScreenLockStatusChanged(screenLockStatus: ScreenLockBroadcastReceiver.ScreenLockStatus) {
        // Only locking is forwarded; other lock statuses are dropped.
        if (screenLockStatus == ScreenLockBroadcastReceiver.ScreenLockStatus.ScreenLocked) {
            gameBroadcastUpdater.pushUpdate(GameBroadcastUpdate.ScreenLocked)
        }
    }

    /**
     * The microphone toggle comes first. For example, isMuted true gives the buttons unmute then
     * end, and false gives mute then end.
     */
    private fun buildStreamingNotification(isMuted: Boolean): Notification {
        val microphoneAction = if (isMuted) {
            gameBroadcastIntentHelper.getNotificationAction(context, GameBroadcastAction.UNMUTE_MICROPHONE)
        } else {
            gameBroadcastIntentHelper.getNotificationAction(context, GameBroadcastAction.MUTE_MICROPHONE)
        }

        return gameBroadcastIntentHelper.buildPersistentNotification(
            context,
            R.string.streaming_in_progress,
            listOf(
                microphoneAction,
                gameBroadcastIntentHelper.getNotificationAction(context, GameBroadcastAction.END_BROADCAST),
            ),
        )
    }
}
