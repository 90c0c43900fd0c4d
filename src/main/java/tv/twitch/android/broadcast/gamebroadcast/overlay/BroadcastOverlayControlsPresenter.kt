/*
 * Connects the overlay's control buttons to the game broadcast streams and hands the broadcast
 * button to a child presenter. On construction it subscribes to broadcast events, broadcast state,
 * the view's click events and the broadcast button's clicks. Each click is paired with the latest
 * broadcast state, then tracked and turned into either a GameBroadcastUpdate for the updater or a
 * ViewEvent for outside listeners. Each state change sets the broadcast button's mode and pushes a
 * new State, which the view renders. attach gives the child presenter its container before this
 * presenter attaches its own view.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import android.content.Context
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.broadcast.gamebroadcast.StreamControlsRouter
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastEvent
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastEventConsumer
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastState
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastStateConsumer
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastUpdate
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastUpdater
import tv.twitch.android.broadcast.gamebroadcast.observables.StreamingState
import tv.twitch.android.broadcast.gamebroadcast.scene.Scene
import tv.twitch.android.broadcast.tracker.BroadcastOverlayTracker
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.broadcast.ivs.sdk.models.CommonBroadcastException
import tv.twitch.android.shared.broadcast.ivs.sdk.models.toCommonException
import tv.twitch.android.shared.broadcast.ui.BroadcastButtonPresenter
import tv.twitch.android.util.mainThread

class BroadcastOverlayControlsPresenter @Inject constructor(
    private val broadcastButtonPresenter: BroadcastButtonPresenter,
    private val context: Context,
    gameBroadcastEventConsumer: GameBroadcastEventConsumer,
    private val gameBroadcastStateConsumer: GameBroadcastStateConsumer,
    private val gameBroadcastUpdater: GameBroadcastUpdater,
    private val overlayTracker: BroadcastOverlayTracker,
    private val streamControlsRouter: StreamControlsRouter,
) : RxPresenter<BroadcastOverlayControlsPresenter.State, BroadcastOverlayControlsViewDelegate>() {

    /**
     * Clicks this presenter does not handle itself. It only forwards them to whoever subscribes
     * through observeViewEvents.
     */
    sealed class ViewEvent {
        object ChatButtonClicked : ViewEvent()
        object SettingsButtonClicked : ViewEvent()
    }

    private val viewEventDispatcher = EventDispatcher<ViewEvent>()

    /**
     * isCameraActive is not read from the camera. It is the canEnableCamera value worked out in
     * onGameBroadcastStateChanged, and it controls whether the swap-camera button is shown.
     */
    data class State(
        val isMuted: Boolean,
        val isCameraActive: Boolean
    ) : PresenterState, ViewDelegateState

    init {
        // Registering the child presenter lets it receive this presenter's lifecycle events, so it
        // does not have to be driven by hand.
        registerSubPresenterForLifecycleEvents(broadcastButtonPresenter)

        renderViewOnStateChange()
        gameBroadcastEventConsumer.eventObserver()
            .mainThread()
            .directSubscribe(onNext = ::onGameBroadcastEventReceived)
        // Unlike the event stream, this stream has no mainThread() step here, so state arrives on
        // whatever thread the consumer emits on.
        gameBroadcastStateConsumer.stateObserver()
            .directSubscribe(onNext = ::onGameBroadcastStateChanged)
        observeAndHandleViewDelegateEvents()
        observeAndHandleBroadcastButtonClickEvents()
    }

    override fun attach(viewDelegate: BroadcastOverlayControlsViewDelegate) {
        // The child presenter gets its container and is shown before super.attach, so the
        // broadcast button is already in place when this view attaches.
        broadcastButtonPresenter.setViewDelegateContainer(viewDelegate.broadcastButtonContainer)
        broadcastButtonPresenter.show()
        super.attach(viewDelegate)
    }

    fun observeViewEvents(): Flowable<ViewEvent> = viewEventDispatcher.eventObserver()

    private fun observeAndHandleViewDelegateEvents() {
        // Unthrottled clicks pass straight through. Throttled clicks keep only the first tap in
        // each 2000 ms window: taps at 0, 500 and 2100 ms let through 0 and 2100. Because of
        // withLatestFrom, a click that arrives before the state stream has emitted anything is
        // dropped.
        val events = Flowable.merge(
            viewEventObserver().ofType(BroadcastOverlayControlsViewDelegate.Event.Unthrottled::class.java),
            viewEventObserver()
                .ofType(BroadcastOverlayControlsViewDelegate.Event.Throttled::class.java)
                .throttleFirst(UI_EVENT_THROTTLE_DURATION, TimeUnit.MILLISECONDS)
        ).withLatestFrom(gameBroadcastStateConsumer.stateObserver(), { event, broadcastState ->
            event to broadcastState
        })
        events.directSubscribe { onViewEventReceived(it.first, it.second) }
    }

    private fun observeAndHandleBroadcastButtonClickEvents() {
        // The click value itself is thrown away and only the latest broadcast state is kept.
        // Clicks before the first state emission are lost.
        val events = broadcastButtonPresenter.observeButtonClickEvents()
            .withLatestFrom(gameBroadcastStateConsumer.stateObserver(), { _, broadcastState ->
                broadcastState
            })
        events.directSubscribe { onBroadcastButtonClickReceived(it.streamingState.isStreaming) }
    }

    private fun onViewEventReceived(
        event: BroadcastOverlayControlsViewDelegate.Event,
        broadcastState: GameBroadcastState
    ) {
        when (event) {
            is BroadcastOverlayControlsViewDelegate.Event.Unthrottled.ChatButtonClicked -> {
                overlayTracker.trackChatButtonTapped()
                viewEventDispatcher.pushEvent(ViewEvent.ChatButtonClicked)
            }
            is BroadcastOverlayControlsViewDelegate.Event.Unthrottled.SettingsButtonClicked -> {
                viewEventDispatcher.pushEvent(ViewEvent.SettingsButtonClicked)
            }
            is BroadcastOverlayControlsViewDelegate.Event.Throttled.SwapCameraClicked -> {
                gameBroadcastUpdater.pushUpdate(GameBroadcastUpdate.SwapCameraRequested)
            }
            is BroadcastOverlayControlsViewDelegate.Event.Unthrottled.MicrophoneToggled -> {
                // The tracker gets the mute value from before the toggle, because the state was
                // captured before the update was pushed.
                overlayTracker.trackMuteToggled(broadcastState.isMuted)
                gameBroadcastUpdater.pushUpdate(GameBroadcastUpdate.MicrophoneToggled)
            }
        }
    }

    private fun onBroadcastButtonClickReceived(isStreaming: Boolean) {
        overlayTracker.trackBroadcastButtonTapped(isStreaming)
        gameBroadcastUpdater.pushUpdate(GameBroadcastUpdate.GameBroadcastButtonClicked)
    }

    private fun onGameBroadcastStateChanged(broadcastState: GameBroadcastState) {
        // The permission must be exactly true, so a null permission hides the swap-camera button.
        // Any scene other than CHATTING hides it too.
        val canEnableCamera = broadcastState.currentScene.scene == Scene.CHATTING &&
                broadcastState.currentScene.isCameraPermissionEnabled == true
        when (broadcastState.streamingState) {
            is StreamingState.PreparingToStream,
            is StreamingState.StreamStartRequested -> broadcastButtonPresenter.onStartBroadcastDisabled()
            is StreamingState.ReadyToStream -> broadcastButtonPresenter.onReadyToBroadcast()
            is StreamingState.Streaming,
            is StreamingState.StreamingWithUnstableConnection -> broadcastButtonPresenter.onReadyToEndBroadcast()
            is StreamingState.StreamStartFailed -> {
                // The button is disabled in every failure case. Only the
                // previous-stream-disconnected error also freezes button UI updates for 30
                // seconds, and a null errorCode skips the freeze.
                broadcastButtonPresenter.onStartBroadcastDisabled()
                // Hold the button UI while the previous stream is still considered live.
                if (broadcastState.streamingState.errorCode?.toCommonException() == CommonBroadcastException.PreviousStreamDisconnectedImproperly) {
                    broadcastButtonPresenter.pauseButtonUiUpdates(PREVIOUS_STREAM_DISCONNECTED_IMPROPERLY_WAIT_TIME_SECONDS)
                }
            }
            is StreamingState.StreamExited,
            is StreamingState.StreamEnded,
            is StreamingState.StreamErrorOccurred -> broadcastButtonPresenter.onBroadcastStopping()
        }
        // This runs on every state change whatever the streaming state is, and
        // renderViewOnStateChange turns it into a view render.
        pushState(State(broadcastState.isMuted, canEnableCamera))
    }

    private fun onGameBroadcastEventReceived(event: GameBroadcastEvent) {
        // Only permission requests get a response, opening screen-capture permissions through the
        // router. Every other event is ignored.
        when (event) {
            is GameBroadcastEvent.GameBroadcastPermissionsRequested -> {
                streamControlsRouter.requestScreenCapturePermissions(context)
            }
            else -> { /* Do nothing */
            }
        }
    }

    companion object {
        /**
         * Measured in milliseconds, because throttleFirst is called with TimeUnit.MILLISECONDS.
         */
        const val UI_EVENT_THROTTLE_DURATION: Long = 2000
        /**
         * Measured in seconds and passed to pauseButtonUiUpdates after a
         * previous-stream-disconnected failure.
         */
        private const val PREVIOUS_STREAM_DISCONNECTED_IMPROPERLY_WAIT_TIME_SECONDS = 30L
    }
}
