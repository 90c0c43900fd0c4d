/*
 * Shows a video error view in the theatre and sends a retry request when the user asks for one.
 * Error requests from the shared theatre request stream and retry clicks from the view both become
 * update events for one state machine. The state machine picks the next state and an action from
 * each event. Actions either inflate the error view, or detach it and push a play retry back
 * through the request updater, while every state change is rendered to whatever view is attached.
 */
package tv.twitch.android.feature.theatre.refactor

import javax.inject.Inject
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
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.player.viewdelegates.VideoErrorViewDelegate
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest
import tv.twitch.android.shared.theatre.data.pub.model.TheatreErrorModel

@JvmSuppressWildcards
class TheatreErrorPresenter @Inject constructor(
    private val viewDelegateFactory: TheatreErrorViewDelegateFactory,
    private val theatreRequestProvider: DataProvider<TheatreCoordinatorRequest>,
    private val theatreRequestUpdater: DataUpdater<TheatreCoordinatorRequest>,
) : RxPresenter<TheatreErrorPresenter.State, VideoErrorViewDelegate>() {

    /**
     * NoError is the starting state and the state after a retry; Error carries the model the view
     * renders.
     */
    sealed class State : PresenterState {
        object NoError : State()
        data class Error(val error: TheatreErrorModel) : State()
    }

    sealed class UpdateEvent : StateUpdateEvent {
        data class ShowTheatreError(val error: TheatreErrorModel) : UpdateEvent()
        sealed class View : UpdateEvent(), ViewDelegateEvent {
            object RetryClicked : View()
        }
    }

    sealed class Action : PresenterAction {
        object InflateView : Action()
        object TryToReconnect : Action()
    }

    /**
     * The state machine starts in NoError, turns each update event into a new state through
     * processStateUpdate, and hands the resulting action to handleAction.
     */
    private val stateMachine = StateMachine(
        initialState = State.NoError,
        stateUpdater = ::processStateUpdate,
        actionHandler = ::handleAction
    )

    /**
     * The container is registered first so that the factory's view is tied to this presenter
     * before any subscription can render it or push events that inflate it.
     */
    init {
        registerWithContainer(viewDelegateFactory)
        registerStateMachine(stateMachine)
        renderViewOnStateChange()
        observeViewEvents()
        observeErrorEvents()
    }

    private fun renderViewOnStateChange() {
        // NoError maps to null, so nothing is rendered for it; the view is detached on retry
        // instead of being cleared.
        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
            when (state) {
                is State.Error -> VideoErrorViewDelegate.State.Error(
                    state.error
                )
                is State.NoError -> null
            }?.let { viewDelegate.render(it) }
        }
    }

    private fun observeErrorEvents() {
        // Only ShowTheatreError requests pass the ofType filter; RetryVideoPlay and any other
        // request types on the same stream are ignored here.
        directSubscribe(
            theatreRequestProvider.dataObserver().ofType(TheatreCoordinatorRequest.ShowTheatreError::class.java)
        ) { onEvent ->
            stateMachine.pushEvent(
                UpdateEvent.ShowTheatreError(
                    onEvent.error
                )
            )
        }
    }

    private fun observeViewEvents() {
        directSubscribe(viewEventObserver()) { event ->
            if (event == VideoErrorViewDelegate.Event.RetryClicked)
                stateMachine.pushEvent(UpdateEvent.View.RetryClicked)
        }
    }

    /**
     * The previous state is not read. A second error while already in Error replaces the shown
     * model and requests inflation again.
     */
    internal fun processStateUpdate(state: State, event: UpdateEvent): StateAndAction<State, Action> {
        return when (event) {
            is UpdateEvent.ShowTheatreError -> State.Error(error = event.error) + Action.InflateView
            is UpdateEvent.View.RetryClicked -> State.NoError + Action.TryToReconnect
        }
    }

    internal fun handleAction(action: Action) {
        when (action) {
            is Action.TryToReconnect -> {
                // The error view is detached before the retry request is pushed, so it is gone
                // when playback is retried.
                viewDelegateFactory.detach()
                theatreRequestUpdater.pushUpdate(TheatreCoordinatorRequest.RetryVideoPlay)
            }
            is Action.InflateView -> viewDelegateFactory.inflate()
        }
    }
}
