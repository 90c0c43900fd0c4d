package tv.twitch.android.core.mvp.presenter

import io.reactivex.Flowable
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

/**
 * Class for recording and returning the updated state
 */
abstract class StateUpdater<State : PresenterState, UpdateEvent : StateUpdateEvent>(
        /**
         * The initial state value.
         */
        private val initialState: State,
        /**
         * The event dispatcher used for dispathcing state updatable events.
         */
        private val eventDispatcher: EventDispatcher<UpdateEvent> = EventDispatcher(),
        /**
         * The event dispatcher for dispatching side effects or events when state is transitioned.
         */
        private val sideEffectDispatcher: EventDispatcher<StateTransition<State, UpdateEvent>> = EventDispatcher()
) {

    /**
     * A data object class that represents a state transition, wrapping the previous and new state values.
     */
    data class StateTransition<State : PresenterState, UpdateEvent : StateUpdateEvent>(
            val previousState: State,
            val newState: State,
            val updateEvent: UpdateEvent
    )

    /**
     * Get the side effect observer. Responsible for observing side effect state transition events.
     */
    val sideEffectObserver: Flowable<StateTransition<State, UpdateEvent>> = sideEffectDispatcher.eventObserver()

    /**
     * Push a state update.
     */
    fun pushStateUpdate(updateEvent: UpdateEvent) {
        eventDispatcher.pushEvent(updateEvent)
    }

    /**
     * Observe the state updates.
     */
    fun observeStateUpdates(): Flowable<State> {
        // Each subscription runs its own scan from initialState and emits it first. With two
        // subscribers, every event is processed twice and yields two side-effect transitions. An
        // InvalidStateException from processStateUpdate ends the stream with an error.
        return eventDispatcher.eventObserver().scan(initialState) { currentState, event: UpdateEvent ->
            val newState = processStateUpdate(currentState, event)
            // The transition is dispatched before newState is emitted. For example, S0 with event
            // E1 pushes (S0, S1, E1), then emits S1.
            sideEffectDispatcher.pushEvent(StateTransition(currentState, newState, event))
            newState
        }
    }

    /**
     * This method is responsible for processing the state transition and return a new state.
     */
    @Throws(InvalidStateException::class)
    abstract fun processStateUpdate(currentState: State, event: UpdateEvent): State
}
