package tv.twitch.android.core.mvp.example

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.viewEventObserver
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

/**
 * Presenter that feeds Event values into a StateMachine whose only state is Init, and draws it
 * through views made by viewDelegateFactory.
 */
class ExamplePresenter @Inject constructor(
    val viewDelegateFactory: ExampleViewDelegateFactory
) : RxPresenter<ExamplePresenter.State, ExampleViewDelegate>() {
    sealed class State : PresenterState, ViewDelegateState {
        object Init : State()
    }

    sealed class Event : StateUpdateEvent {
        /**
         * View events are also Events, so the view delegate's events can go to the reducer as they
         * are.
         */
        sealed class View : Event(), ViewDelegateEvent {
            object Click : View()
        }
    }

    sealed class Action : PresenterAction {
        object FetchData : Action()
    }

    // Pass your initial state in here
    private val stateMachine: StateMachine<State, Event, Action> = StateMachine(
        initialState = State.Init,
        /**
         * Perform side effects (usually backend calls) when we receive an action from the state machine.
         */
        actionHandler = { action ->
            when (action) {
                Action.FetchData -> TODO()
            }
        },
        /**
         * Handle events to update the presenter state. When the state updates for the first time,
         * or when the state updates as a result of the handled event, emit an action for side effects.
         */
        reducer = { state, event ->
            when (event) {
                Event.View.Click -> when (state) {
                    State.Init -> TODO()
                }
            }
        }
    )

    /**
     * This runs at construction, so the state machine, container and rendering are all set up
     * before show() can be called.
     */
    init {
        registerStateMachine(stateMachine)
        registerWithContainer(viewDelegateFactory)
        renderViewOnStateChange()

        // View events should go to the state reducer
        directSubscribe(viewEventObserver()) {
            // Every view event passes through the reducer; none changes state directly.
            stateMachine.pushEvent(it)
        }
    }

    fun show() {
        // Views are made by the factory here and removed in hide().
        viewDelegateFactory.inflate()
    }

    fun hide() {
        viewDelegateFactory.detach()
    }
}
