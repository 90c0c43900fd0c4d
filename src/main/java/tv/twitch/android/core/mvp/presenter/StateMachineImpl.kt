package tv.twitch.android.core.mvp.presenter

import android.util.Log
import io.reactivex.Flowable
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

/**
 * Reduces the events pushed into it into states, starting from [initialState]. Each reduction
 * gives the new state and the actions it asks for: the state is emitted by [observeState], then the
 * actions by [observeActions]; [handleAction] runs [actionHandler] for one of them.
 *
 * Events pushed while nobody observes the state are dropped, so the owner subscribes first (see
 * registerStateMachine).
 */
class StateMachine<S : PresenterState, E : StateUpdateEvent, A : Any>(
    private val initialState: S,
    private val actionHandler: (A) -> Unit = {},
    private val reducer: (S, E) -> StateAndAction<S, A>
) {
    private val eventDispatcher = EventDispatcher<E>()
    private val actionDispatcher = EventDispatcher<A>()

    fun pushEvent(event: E) {
        eventDispatcher.pushEvent(event)
    }

    /**
     * Emits the initial state, then the state after each event. The actions of a reduction are
     * dispatched right after its state has been emitted, so an action that pushes another event
     * is reduced from the newer state.
     */
    fun observeState(tag: String? = null): Flowable<S> {
        return eventDispatcher.eventObserver()
            .scan(StateAndAction<S, A>(initialState, emptyList())) { current, event ->
                val next = reducer(current.newState, event)
                if (tag != null) {
                    Log.d(tag, "event: $event\n    previousState: ${current.newState}\n    nextState: ${next.newState}\n    actions: ${next.actions}")
                }
                next
            }
            .doAfterNext { stateAndAction ->
                stateAndAction.actions.forEach { actionDispatcher.pushEvent(it) }
            }
            .map { it.newState }
    }

    fun observeActions(): Flowable<A> = actionDispatcher.eventObserver()

    fun handleAction(action: A) {
        actionHandler(action)
    }
}
