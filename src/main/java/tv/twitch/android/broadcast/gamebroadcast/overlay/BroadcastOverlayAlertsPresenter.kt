/*
 * Picks which alert the broadcast overlay shows and runs the queue of stream-control alerts.
 * Expand-state and broadcast-state changes are pushed as events into a state updater, whose
 * reducer (the injected broadcastOverlayAlertsUpdater) yields either a normal state or an override
 * state. Each new state is mapped with switchMap: override states, and normal states that are
 * expanded or have an unstable network, show a fixed bubble and disable the pending-alert queue.
 * Otherwise queued alerts are shown one at a time. Moving from a normal to an override state
 * starts a 5-second timer that clears the override in both bubble presenters.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.broadcast.gamebroadcast.messages.PendingStreamControlsAlerts
import tv.twitch.android.broadcast.gamebroadcast.messages.StreamControlsAlert
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastState
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastStateConsumer
import tv.twitch.android.broadcast.gamebroadcast.overlay.event.BroadcastOverlayErrorAlert
import tv.twitch.android.broadcast.gamebroadcast.scene.Scene
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe

/**
 * Presents both "normal"-state alerts and override alerts - e.g. connection loss or muting the
 * mic - and decides which is most appropriate to be shown at the moment
 */
class BroadcastOverlayAlertsPresenter @Inject constructor(
    private val alertBubblePresenter: BroadcastOverlayAlertBubblePresenter,
    private val bubblePresenter: BroadcastOverlayBubblePresenter,
    private val pendingStreamControlsAlerts: PendingStreamControlsAlerts,
    broadcastOverlayStateProvider: @JvmSuppressWildcards DataProvider<BroadcastOverlayState>,
    broadcastStateConsumer: GameBroadcastStateConsumer,
    broadcastOverlayAlertsUpdater: BroadcastOverlayAlertsUpdater
) : RxPresenter<BroadcastOverlayAlertsPresenter.State, BaseViewDelegate>() {

    /**
     * info always carries the current reducer inputs; only OverriddenAlerting also records which
     * override bubble is active.
     */
    sealed class State : PresenterState {
        abstract val info: AlertParams
        data class NormalAlerting(override val info: AlertParams) : State()
        data class OverriddenAlerting(
            override val info: AlertParams,
            val type: OverrideAlertBubbleType
        ) : State()
    }

    /**
     * SceneChanged and MicMuted carry no data; the two error cases carry the alert to display.
     */
    sealed class OverrideAlertBubbleType {
        object SceneChanged : OverrideAlertBubbleType()
        data class ConnectionLost(val errorAlert: BroadcastOverlayErrorAlert) :
            OverrideAlertBubbleType()

        data class StreamStartFailed(val errorAlert: BroadcastOverlayErrorAlert) :
            OverrideAlertBubbleType()

        object MicMuted : OverrideAlertBubbleType()
    }

    /**
     * Holds the subscription of the countdown started in startAlertOverrideCountdown.
     */
    private var alertOverrideTimerDisposable: Disposable? by AutoDisposeProperty()
    /**
     * State transitions are not computed here: every pushed event is handed, with the current
     * state, to broadcastOverlayAlertsUpdater. The starting value is DEFAULT_STATE.
     */
    private val stateUpdater = object : StateUpdater<State, BroadcastOverlayAlertsUpdateEvent>(
        DEFAULT_STATE
    ) {
        override fun processStateUpdate(
            currentState: State,
            updateEvent: BroadcastOverlayAlertsUpdateEvent
        ): State = broadcastOverlayAlertsUpdater.updateState(currentState, updateEvent)
    }

    init {
        directSubscribe(
            broadcastStateConsumer.stateObserver()
        ) { onGameBroadcastStateChanged(it) }

        // Ties pendingStreamControlsAlerts to this presenter's lifecycle, so the queue follows the
        // same start and stop events.
        registerSubPresenterForLifecycleEvents(pendingStreamControlsAlerts)
        registerStateUpdater(stateUpdater)

        directSubscribe(
            broadcastOverlayStateProvider.dataObserver()
        ) { onBroadcastOverlayStateChanged(it) }

        // Each pending alert is shown for 2 seconds, followed by a 500ms gap before the next one
        directSubscribe(
            stateUpdater.observeStateUpdates()
                .switchMap { state: State ->
                    when (state) {
                        is State.NormalAlerting -> {
                            // The order of these checks matters. An expanded overlay with an
                            // unstable network hits the first branch, so no network-unstable
                            // message is shown while expanded.
                            when {
                                state.info.isExpanded -> {
                                    pendingStreamControlsAlerts.clearAndDisablePendingAlerts()
                                    Flowable.empty()
                                }
                                // The queue is cleared and disabled here as well, so no
                                // stream-control alerts appear while the network warning is up.
                                state.info.isNetworkUnstable -> {
                                    alertBubblePresenter.showNetworkUnstableMessage()
                                    pendingStreamControlsAlerts.clearAndDisablePendingAlerts()
                                    Flowable.empty()
                                }
                                else -> {
                                    // Caching is enabled before observe() is returned, so alerts
                                    // that arrive during normal alerting are kept for display.
                                    pendingStreamControlsAlerts.enableAlertCaching()
                                    pendingStreamControlsAlerts.observe()
                                }
                            }
                        }
                        is State.OverriddenAlerting -> {
                            // This when covers all four override subtypes. Each branch only
                            // triggers the matching bubble display; none of them emits alerts.
                            when (state.type) {
                                is OverrideAlertBubbleType.ConnectionLost -> alertBubblePresenter.showConnectionLossError(
                                    state.type.errorAlert
                                )
                                OverrideAlertBubbleType.MicMuted -> {
                                    alertBubblePresenter.showMutedMicWarning()
                                    bubblePresenter.showMutedMicWarning()
                                }
                                is OverrideAlertBubbleType.StreamStartFailed -> {
                                    alertBubblePresenter.showStreamStartFailedError(state.type.errorAlert)
                                }
                                // The overriding mark on the small bubble is cleared first, then
                                // the scene-change alert is shown with the scene from the current
                                // params.
                                OverrideAlertBubbleType.SceneChanged -> {
                                    bubblePresenter.clearAlertOverriding()
                                    alertBubblePresenter.showSceneChangedAlert(state.info.scene)
                                }
                            }
                            // Every override branch ends here: the queue is emptied and disabled,
                            // and an empty Flowable stops all downstream showing and hiding.
                            pendingStreamControlsAlerts.clearAndDisablePendingAlerts()
                            Flowable.empty()
                        }
                    }
                }
                .doOnNext { alert: StreamControlsAlert ->
                    bubblePresenter.updateCurrentAlert(alert)
                    // Per alert, the sequence runs: show now, clear after 2 s, then call
                    // prepareNextAlert 500 ms later. That is 2.5 s per alert. Because of
                    // switchMap, a new state discards any of these delayed steps that are still
                    // pending.
                    alertBubblePresenter.showAlertMessage(alert)
                }
                .delay(2, TimeUnit.SECONDS)
                .doOnNext {
                    bubblePresenter.clearCurrentAlert()
                    alertBubblePresenter.hideMessageAlert()
                }
                .delay(500, TimeUnit.MILLISECONDS)
        ) { pendingStreamControlsAlerts.prepareNextAlert() }

        // The side-effect stream emits old/new state pairs. distinctUntilChanged drops a pair
        // equal to the one just before it.
        directSubscribe(
            stateUpdater.sideEffectObserver
                .distinctUntilChanged()
        ) { (oldState, newState) ->
            if (oldState is State.NormalAlerting && newState is State.OverriddenAlerting) {
                // Only a change from normal to override starts the timer. A change from one
                // override type to another does not restart it.
                startAlertOverrideCountdown()
            }
        }
    }

    /**
     * Hook up the [BroadcastOverlayBubbleViewDelegate], and the distinct [StreamAlertsViewDelegate]
     */
    fun attach(
        bubbleViewDelegate: BroadcastOverlayBubbleViewDelegate,
        alertsBubbleViewDelegate: StreamAlertsViewDelegate
    ) {
        // Both delegates must be attached before the bubble presenters can show anything that the
        // streams above trigger.
        bubblePresenter.attach(bubbleViewDelegate)
        alertBubblePresenter.attach(alertsBubbleViewDelegate)
    }

    fun showStreamControlsOnboarding() {
        bubblePresenter.showStreamControlsOnboarding()
    }

    fun hideStreamControlsOnboarding() {
        bubblePresenter.hideStreamControlsOnboarding()
    }

    fun feedbackFormStateChanged(isFeedbackFormOpen: Boolean) {
        bubblePresenter.feedbackFormStateChanged(isFeedbackFormOpen)
    }

    /**
     * Only the expanded flag is taken from the overlay state; the rest of that state does not
     * affect alerts.
     */
    internal fun onBroadcastOverlayStateChanged(broadcastOverlayState: BroadcastOverlayState) {
        stateUpdater.pushStateUpdate(
            BroadcastOverlayAlertsUpdateEvent.ExpandStateUpdated(broadcastOverlayState.isExpanded())
        )
    }

    /**
     * The whole broadcast state is forwarded, and the reducer derives mute, network, scene and
     * error fields from it.
     */
    internal fun onGameBroadcastStateChanged(gameBroadcastState: GameBroadcastState) {
        stateUpdater.pushStateUpdate(
            BroadcastOverlayAlertsUpdateEvent.BroadcastStateUpdated(gameBroadcastState)
        )
    }

    // Clears the overriding alert after 5 seconds
    private fun startAlertOverrideCountdown() {
        // After 5 seconds, both bubble presenters drop their override display. This presenter's
        // own State is not changed by the timer.
        alertOverrideTimerDisposable = Single.timer(5, TimeUnit.SECONDS)
            .async()
            .safeSubscribe {
                bubblePresenter.clearAlertOverriding()
                alertBubblePresenter.clearAlertOverriding()
            }
    }

    companion object {
        /**
         * Starts collapsed, with a stable network, unmuted, in the gaming scene and with no error,
         * so the first emission takes the alert-queue branch.
         */
        private val DEFAULT_STATE = State.NormalAlerting(
            AlertParams(
                isExpanded = false,
                isNetworkUnstable = false,
                isMuted = false,
                scene = Scene.GAMING,
                errorStatus = ErrorStatus.NoError
            )
        )
    }

    /**
     * These are the inputs the reducer keeps up to date, and from them it chooses normal or
     * override alerting.
     */
    data class AlertParams(
        val isExpanded: Boolean,
        val isNetworkUnstable: Boolean,
        val isMuted: Boolean,
        val scene: Scene,
        val errorStatus: ErrorStatus
    )

    /**
     * ConnectionLost and StreamStartFailed carry the error alert that the matching override type
     * shows.
     */
    sealed class ErrorStatus {
        object NoError : ErrorStatus()
        data class ConnectionLost(val overlayErrorAlert: BroadcastOverlayErrorAlert) : ErrorStatus()
        data class StreamStartFailed(val overlayErrorAlert: BroadcastOverlayErrorAlert) :
            ErrorStatus()
    }
}
