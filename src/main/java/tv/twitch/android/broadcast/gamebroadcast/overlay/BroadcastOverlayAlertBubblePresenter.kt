/*
 * Drives the broadcast overlay's alert bubble through a state machine. Public show and clear calls
 * and game broadcast streaming changes become Update events. processStateUpdate reduces each event
 * against the current State to a new State plus an optional Action. Every resulting state is
 * mapped to a view-delegate state and rendered on the main thread. AlertBubbleParams carries the
 * streaming flag and the override flag through every state. Connection-loss and start-failure
 * errors are also forwarded to a DataUpdater as Actions.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import androidx.annotation.StringRes
import javax.inject.Inject
import tv.twitch.android.broadcast.gamebroadcast.messages.StreamControlsAlert
import tv.twitch.android.broadcast.gamebroadcast.messages.StreamControlsAlertViewModelFactory
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastState
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastStateConsumer
import tv.twitch.android.broadcast.gamebroadcast.overlay.event.BroadcastOverlayErrorAlert
import tv.twitch.android.broadcast.gamebroadcast.scene.Scene
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.strings.R
import tv.twitch.android.util.mainThread

class BroadcastOverlayAlertBubblePresenter @Inject constructor(
    broadcastStateConsumer: GameBroadcastStateConsumer,
    private val alertFactory: StreamControlsAlertViewModelFactory,
    private val overlayErrorAlertEventUpdater: @JvmSuppressWildcards DataUpdater<BroadcastOverlayErrorAlert>
) : RxPresenter<BroadcastOverlayAlertBubblePresenter.State, StreamAlertsViewDelegate>() {

    /**
     * Starts Hidden with both flags false, so a stream alert received before any streaming state
     * arrives resolves to Hidden.
     */
    private val stateMachine =
        StateMachine(
            State.Hidden(AlertBubbleParams(isStreaming = false, isShowingAlertOverride = false)),
            stateUpdateHandler = ::handleAction,
            stateAndActionUpdateHandler = ::processStateUpdate
        )

    init {
        // Each broadcast state emission is reduced to BroadcastStarted or BroadcastStopped in
        // onGameBroadcastStateChanged.
        broadcastStateConsumer.stateObserver().directSubscribe { broadcastState ->
            onGameBroadcastStateChanged(broadcastState)
        }
        registerStateMachine(stateMachine)
        // Rendering is moved to the main thread because it touches the view delegate.
        viewAndStateObserver()
            .mainThread()
            .directSubscribe { (viewDelegate, state) -> onPresenterStateChanged(viewDelegate, state) }
    }

    /**
     * Push an alert message to this alert bubble.
     */
    fun showAlertMessage(alert: StreamControlsAlert) {
        stateMachine.pushEvent(Update.StreamAlertReceived(alert))
    }

    /**
     * Push a network unstable warning to this alert bubble.
     */
    fun showNetworkUnstableMessage() {
        // This event also marks the broadcast as streaming, but it yields only State.Shown while
        // an override alert is up.
        stateMachine.pushEvent(Update.NetworkUnstableAlertReceived)
    }

    /**
     * Push a notice that the broadcast connection was lost to this alert bubble.
     */
    fun showConnectionLossError(overlayErrorAlert: BroadcastOverlayErrorAlert) {
        stateMachine.pushEvent(Update.ConnectionLost(overlayErrorAlert))
    }

    fun showMutedMicWarning() {
        // Sets the override flag, so later stream alerts and network warnings yield State.Shown
        // until the override is cleared or a scene change arrives.
        stateMachine.pushEvent(Update.MicMuted)
    }

    fun showStreamStartFailedError(overlayErrorAlert: BroadcastOverlayErrorAlert) {
        // Marks the broadcast as not streaming and sets the override flag. The error is forwarded
        // through the DataUpdater only if no override was already showing.
        stateMachine.pushEvent(Update.BroadcastFailToStartReceived(overlayErrorAlert))
    }

    fun showSceneChangedAlert(scene: Scene) {
        // Scene changes clear the override flag, so the scene title replaces even an active error
        // or mic-mute override.
        stateMachine.pushEvent(Update.SceneChanged(scene))
    }

    fun clearAlertOverriding() {
        // Always ends in Hidden, because the cleared override flag skips the early return in
        // processStateUpdate.
        stateMachine.pushEvent(Update.AlertOverridingCleared)
    }

    /**
     * Hides a pushed alert message, unless an alert override is currently showing.
     */
    fun hideMessageAlert() {
        stateMachine.pushEvent(Update.StreamAlertCleared)
    }

    /**
     * The only Action forwards the error alert to the injected DataUpdater so other listeners
     * receive it.
     */
    private fun handleAction(action: Action) {
        when (action) {
            is Action.SendOverlayErrorAlert -> overlayErrorAlertEventUpdater.pushUpdate(action.overlayErrorAlert)
        }
    }

    private fun processStateUpdate(state: State, update: Update): StateAndAction<State, Action> {
        // A network-unstable warning implies streaming is on, while connection loss and start
        // failure imply it is off. Every other event keeps the previous flag.
        val isStreaming = when (update) {
            is Update.BroadcastStarted,
            is Update.NetworkUnstableAlertReceived -> true

            is Update.BroadcastStopped,
            is Update.ConnectionLost,
            is Update.BroadcastFailToStartReceived -> false

            is Update.AlertOverridingCleared,
            is Update.StreamAlertCleared,
            is Update.MicMuted,
            is Update.SceneChanged,
            is Update.StreamAlertReceived -> state.params.isStreaming
        }
        // Connection loss, mic mute and start failure raise the override flag. Only an explicit
        // clear or a scene change lowers it.
        val isShowingAlertOverride = when (update) {
            is Update.ConnectionLost,
            is Update.MicMuted,
            is Update.BroadcastFailToStartReceived -> true

            is Update.AlertOverridingCleared,
            is Update.SceneChanged -> false

            is Update.BroadcastStarted,
            is Update.BroadcastStopped,
            is Update.StreamAlertReceived,
            is Update.StreamAlertCleared,
            is Update.NetworkUnstableAlertReceived -> state.params.isShowingAlertOverride
        }

        val newStateParams = AlertBubbleParams(
            isStreaming = isStreaming,
            isShowingAlertOverride = isShowingAlertOverride
        )

        // While an alert override is already showing and stays showing, keep the current
        // bubble shown and perform no action
        if (state.params.isShowingAlertOverride && newStateParams.isShowingAlertOverride) {
            // For example, if ConnectionLost is showing and MicMuted or a second ConnectionLost
            // arrives, the result is Shown with no SendOverlayErrorAlert. A BroadcastStarted in
            // that case also gives Shown rather than Hidden.
            return noAction(
                State.Shown(
                    newStateParams
                )
            )
        }

        // Reached only when no override was showing before this event or the event turns the
        // override off.
        return when (update) {
            is Update.BroadcastStarted,
            is Update.BroadcastStopped,
            is Update.AlertOverridingCleared,
            is Update.StreamAlertCleared -> noAction(State.Hidden(newStateParams))
            is Update.NetworkUnstableAlertReceived -> noAction(
                State.Warning(
                    newStateParams,
                    R.string.network_issues
                )
            )
            is Update.ConnectionLost -> plus(
                State.Overridden(
                    newStateParams,
                    update.overlayErrorAlert.errorStringRes
                ),
                Action.SendOverlayErrorAlert(update.overlayErrorAlert)
            )
            is Update.MicMuted -> noAction(
                State.Overridden(
                    newStateParams,
                    R.string.muted_mic_warning_text
                )
            )
            is Update.BroadcastFailToStartReceived -> plus(
                State.Overridden(
                    newStateParams,
                    update.overlayErrorAlert.errorStringRes
                ),
                Action.SendOverlayErrorAlert(update.overlayErrorAlert)
            )
            is Update.StreamAlertReceived ->
                noAction(
                    if (!update.alert.isFiltered && isStreaming) {
                        // A stream alert is shown only if it is unfiltered and the broadcast is
                        // streaming. For example, an alert arriving before BroadcastStarted yields
                        // Hidden.
                        State.StreamMessageAlert(
                            newStateParams,
                            update.alert
                        )
                    } else State.Hidden(newStateParams)
                )
            // Scene titles are shown without highlighting
            is Update.SceneChanged -> noAction(
                State.Overridden(
                    newStateParams,
                    update.scene.titleResId,
                    isHighlighted = false
                )
            )
        }
    }

    /**
     * Warning and Overridden states carry only a string resource, which the factory turns into a
     * view model. Overridden also passes its highlight flag through.
     */
    private fun onPresenterStateChanged(viewDelegate: StreamAlertsViewDelegate, state: State) {
        val delegateState = when (state) {
            is State.StreamMessageAlert -> {
                val viewModel = alertFactory.parseStreamControlsAlertForMessageViewModel(
                    state.alert
                )
                StreamAlertsViewDelegate.State.Message(viewModel)
            }
            is State.Hidden -> StreamAlertsViewDelegate.State.Hidden
            is State.Shown -> StreamAlertsViewDelegate.State.Shown
            is State.Warning -> StreamAlertsViewDelegate.State.Message(
                alertFactory.getWarningViewModelForRes(
                    state.message
                )
            )
            is State.Overridden -> StreamAlertsViewDelegate.State.Message(
                alertFactory.getOverriddenAlertViewModelForRes(
                    state.message,
                    state.isHighlighted
                )
            )
        }
        viewDelegate.render(delegateState)
    }

    /**
     * Only streamingState.isStreaming is read, so other broadcast state changes still push a
     * Started or Stopped event.
     */
    private fun onGameBroadcastStateChanged(state: GameBroadcastState) {
        val mappedState = if (state.streamingState.isStreaming) {
            Update.BroadcastStarted
        } else {
            Update.BroadcastStopped
        }
        stateMachine.pushEvent(mappedState)
    }

    /**
     * Carried by every State so the reducer can derive the next flags from the previous ones,
     * whatever kind of bubble is shown.
     */
    data class AlertBubbleParams(
        val isStreaming: Boolean,
        val isShowingAlertOverride: Boolean
    )

    /**
     * Every subtype exposes params, which processStateUpdate reads to keep flags that an event
     * leaves unchanged.
     */
    sealed class State : PresenterState {
        abstract val params: AlertBubbleParams

        data class Hidden(override val params: AlertBubbleParams) : State()
        /**
         * Produced only by the early return while an override stays active, and rendered without a
         * new message.
         */
        data class Shown(override val params: AlertBubbleParams) : State()
        data class StreamMessageAlert(
            override val params: AlertBubbleParams,
            val alert: StreamControlsAlert
        ) : State()

        /**
         * Used only for the network-unstable warning, with a fixed string resource.
         */
        data class Warning(override val params: AlertBubbleParams, @StringRes val message: Int) :
            State()

        /**
         * Error and mic-mute overrides use the default highlighted look.
         */
        data class Overridden(
            override val params: AlertBubbleParams, @StringRes val message: Int,
            val isHighlighted: Boolean = true
        ) : State()
    }

    /**
     * Side effects emitted alongside a state, handled by handleAction after the reduction.
     */
    sealed class Action : PresenterAction {
        data class SendOverlayErrorAlert(val overlayErrorAlert: BroadcastOverlayErrorAlert) :
            Action()
    }

    /**
     * Events without data are singleton objects, while events that carry an alert, error or scene
     * are data classes.
     */
    sealed class Update : StateUpdateEvent {
        object BroadcastStarted : Update()
        object NetworkUnstableAlertReceived : Update()
        data class ConnectionLost(val overlayErrorAlert: BroadcastOverlayErrorAlert) : Update()
        data class BroadcastFailToStartReceived(val overlayErrorAlert: BroadcastOverlayErrorAlert) :
            Update()

        object MicMuted : Update()
        object BroadcastStopped : Update()
        data class StreamAlertReceived(val alert: StreamControlsAlert) : Update()
        object StreamAlertCleared : Update()
        object AlertOverridingCleared : Update()
        data class SceneChanged(val scene: Scene) : Update()
    }
}
