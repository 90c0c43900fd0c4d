/*
 * Drives the broadcast overlay bubble by turning three inputs into UpdateEvents on one
 * StateUpdater: streaming status from the broadcast state consumer, the overlay's expanded flag
 * from a data provider, and direct calls from other code. Each event first updates the
 * BubbleViewModel through BroadcastOverlayBubbleStateUpdater. Then updatePresenterState picks
 * which of four State variants wraps that model. Each resulting state, paired with the attached
 * view delegate, is turned into a view state and rendered on the main thread. The viewer count
 * presenter gets this presenter's lifecycle events and is attached to a view nested in the
 * bubble's view.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import javax.inject.Inject
import tv.twitch.android.broadcast.gamebroadcast.messages.StreamControlsAlert
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastState
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastStateConsumer
import tv.twitch.android.broadcast.gamebroadcast.observables.StreamingState
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.shared.broadcast.viewercount.BroadcastViewerCountPresenter
import tv.twitch.android.util.mainThread

class BroadcastOverlayBubblePresenter @Inject constructor(
    private val bubbleStateUpdater: BroadcastOverlayBubbleStateUpdater,
    private val broadcastViewerCountPresenter: BroadcastViewerCountPresenter,
    broadcastOverlayStateProvider: @JvmSuppressWildcards DataProvider<BroadcastOverlayState>,
    broadcastStateConsumer: GameBroadcastStateConsumer
) : RxPresenter<
    BroadcastOverlayBubblePresenter.State,
    BroadcastOverlayBubbleViewDelegate
    >(
) {

    // Starts as NotBroadcasting with every flag false and no alert badge, so the bubble shows as
    // idle until the first event arrives.
    private val stateUpdater = object : StateUpdater<State, UpdateEvent>(
        initialState = State.NotBroadcasting(
            BubbleViewModel(
                isOverlayExpanded = false,
                showStreamControlsOnboarding = false,
                hasUnreadChatMessages = false,
                alertBadgeResId = null,
                isShowingError = false,
                isShowingMuted = false,
                isShowingFeedback = false
            )
        )
    ) {
        // Runs for each pushed event, and all transition rules live in updatePresenterState.
        override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State {
            return updatePresenterState(currentState, updateEvent)
        }
    }

    init {
        // Forward lifecycle events to the viewer count presenter
        registerSubPresenterForLifecycleEvents(broadcastViewerCountPresenter)

        // Subscribe to streaming status updates
        directSubscribe(broadcastStateConsumer.stateObserver(), this::onGameBroadcastStateChanged)
        registerStateUpdater(stateUpdater)

        // Subscribe to the presenter state
        directSubscribe(viewAndStateObserver().mainThread()) { (viewDelegate, state) ->
            onPresenterStateChanged(viewDelegate, state)
        }

        // Subscribe to the state of the overlay (expanded/contracted)
        directSubscribe(
            broadcastOverlayStateProvider.dataObserver(),
            this::onBroadcastOverlayStateChanged
        )
    }

    override fun attach(viewDelegate: BroadcastOverlayBubbleViewDelegate) {
        super.attach(viewDelegate)

        // Called after the base attach, this binds the viewer count presenter to the nested view
        // delegate exposed by the bubble's view delegate.
        broadcastViewerCountPresenter.attach(viewDelegate.viewerCountViewDelegate)
    }

    fun showStreamControlsOnboarding() {
        stateUpdater.pushStateUpdate(UpdateEvent.StreamControlsOnboardingVisibilityChanged(true))
    }

    fun hideStreamControlsOnboarding() {
        stateUpdater.pushStateUpdate(UpdateEvent.StreamControlsOnboardingVisibilityChanged(false))
    }

    fun feedbackFormStateChanged(isShowingFeedback: Boolean) {
        stateUpdater.pushStateUpdate(UpdateEvent.StreamControlsFeedbackFormVisibilityChanged(isShowingFeedback))
    }

    // The alert is passed through unchanged, and the bubble state updater decides how it changes
    // the model.
    fun updateCurrentAlert(alert: StreamControlsAlert) {
        stateUpdater.pushStateUpdate(UpdateEvent.StreamControlsAlertReceived(alert))
    }

    fun showMutedMicWarning() {
        stateUpdater.pushStateUpdate(UpdateEvent.MicMuted)
    }

    fun clearCurrentAlert() {
        stateUpdater.pushStateUpdate(UpdateEvent.StreamControlsAlertCleared)
    }

    // Besides updating the model, this event can move BroadcastEndedWithError back to
    // NotBroadcasting, but only if the updated model no longer shows an error.
    fun clearAlertOverriding() {
        stateUpdater.pushStateUpdate(UpdateEvent.AlertOverridingCleared)
    }

    // Update bubble UI according to streaming status changes
    private fun onGameBroadcastStateChanged(state: GameBroadcastState) {
        // This when has no else branch, so adding a StreamingState subtype stops it compiling
        // until the new subtype is mapped here. StreamStartFailed and StreamErrorOccurred are the
        // only cases that become error events.
        val event = when (state.streamingState) {
            is StreamingState.StreamStartFailed,
            is StreamingState.StreamErrorOccurred -> {
                UpdateEvent.BroadcastErrorOccurred
            }
            is StreamingState.Streaming,
            is StreamingState.StreamingWithUnstableConnection,
            is StreamingState.PreparingToStream,
            is StreamingState.ReadyToStream,
            is StreamingState.StreamStartRequested,
            is StreamingState.StreamEnded,
            is StreamingState.StreamExited -> {
                // Each non-error state passes its own isStreaming and isStreamUnstable flags, and
                // updatePresenterState turns them into a variant.
                UpdateEvent.BroadcastingStatusChanged(state.streamingState.isStreaming, state.streamingState.isStreamUnstable)
            }
        }
        stateUpdater.pushStateUpdate(event)
    }

    private fun updatePresenterState(state: State, event: UpdateEvent) : State {
        // The bubble model is updated for every event before the variant is chosen, so all four
        // variants carry the updated flags.
        val updatedBubbleModel = bubbleStateUpdater.updateBubbleViewModel(state.bubbleViewModel, event)

        // Stay in the error state while the bubble keeps showing an error
        if (state.bubbleViewModel.isShowingError && updatedBubbleModel.isShowingError) {
            return State.BroadcastEndedWithError(updatedBubbleModel)
        }

        return when (event) {
            is UpdateEvent.BroadcastingStatusChanged -> {
                when {
                    // Instability is checked before streaming. So (isStreaming = true,
                    // isStreamUnstable = true) gives BroadcastUnstable, and (false, false) gives
                    // NotBroadcasting.
                    event.isStreamUnstable -> State.BroadcastUnstable(updatedBubbleModel)
                    event.isStreaming -> State.BroadcastStreaming(updatedBubbleModel)
                    else -> State.NotBroadcasting(updatedBubbleModel)
                }
            }
            is UpdateEvent.BroadcastErrorOccurred -> {
                // The error variant is entered here even if the updater left isShowingError false.
                State.BroadcastEndedWithError(updatedBubbleModel)
            }
            is UpdateEvent.AlertOverridingCleared -> {
                // Clearing the alert override leaves the error state
                if (state is State.BroadcastEndedWithError) {
                    State.NotBroadcasting(updatedBubbleModel)
                } else {
                    state.copyBubbleViewModel(updatedBubbleModel)
                }
            }
            else -> state.copyBubbleViewModel(updatedBubbleModel)
        }
    }

    private fun onPresenterStateChanged(viewDelegate: BroadcastOverlayBubbleViewDelegate, state: State) {
        // The same bubble state updater that changes the model also maps the whole State to the
        // view's render input.
        viewDelegate.render(bubbleStateUpdater.presenterStateToViewState(state))
    }

    internal fun onBroadcastOverlayStateChanged(state: BroadcastOverlayState) {
        // Only the expanded flag of the overlay state is forwarded, wrapped in a
        // StreamControlsExpandedStateChanged event.
        stateUpdater.pushStateUpdate(UpdateEvent.StreamControlsExpandedStateChanged(state.isExpanded()))
    }

    // The variant records the broadcast phase, while bubbleViewModel holds UI flags that carry
    // over from one variant to the next.
    sealed class State: PresenterState {
        abstract val bubbleViewModel: BubbleViewModel

        data class NotBroadcasting(override val bubbleViewModel: BubbleViewModel) : State()

        data class BroadcastStreaming(override val bubbleViewModel: BubbleViewModel) : State()

        data class BroadcastUnstable(override val bubbleViewModel: BubbleViewModel) : State()

        data class BroadcastEndedWithError(override val bubbleViewModel: BubbleViewModel) : State()

        /**
         * Keeps the current variant and swaps only the model. This when must list every subtype,
         * so a new State variant needs a branch here.
         */
        fun copyBubbleViewModel(bubbleViewModel: BubbleViewModel) = when (this) {
            is NotBroadcasting -> copy(bubbleViewModel = bubbleViewModel)
            is BroadcastStreaming -> copy(bubbleViewModel = bubbleViewModel)
            is BroadcastUnstable -> copy(bubbleViewModel = bubbleViewModel)
            is BroadcastEndedWithError -> copy(bubbleViewModel = bubbleViewModel)
        }
    }

    // Events carry either a new broadcast status or a change to one bubble flag, and all of them
    // go through updatePresenterState.
    sealed class UpdateEvent: StateUpdateEvent {
        data class BroadcastingStatusChanged(val isStreaming: Boolean, val isStreamUnstable: Boolean): UpdateEvent()

        object BroadcastErrorOccurred: UpdateEvent()

        data class StreamControlsExpandedStateChanged(val isExpanded: Boolean): UpdateEvent()

        data class StreamControlsFeedbackFormVisibilityChanged(val isShowingFeedback: Boolean): UpdateEvent()

        data class StreamControlsOnboardingVisibilityChanged(val showStreamControlsOnboarding: Boolean): UpdateEvent()

        data class StreamControlsAlertReceived(val alert: StreamControlsAlert): UpdateEvent()

        object StreamControlsAlertCleared: UpdateEvent()

        object AlertOverridingCleared: UpdateEvent()

        object MicMuted: UpdateEvent()
    }

    // A flat snapshot of what the bubble shows. It is replaced, never changed in place, through
    // the updater and copyBubbleViewModel.
    data class BubbleViewModel(
        val isOverlayExpanded: Boolean,
        val showStreamControlsOnboarding: Boolean,
        val hasUnreadChatMessages: Boolean,
        val alertBadgeResId: Int?,
        val isShowingError: Boolean,
        val isShowingMuted: Boolean,
        val isShowingFeedback: Boolean
    )
}
