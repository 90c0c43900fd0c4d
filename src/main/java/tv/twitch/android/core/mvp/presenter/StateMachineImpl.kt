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
    /**
     * The same machine for callers that name its parts otherwise: the initial state ("state"),
     * the action handler (side effects: "sideEffect", "performAction" ...) and the reducer
     * ("stateReducer", "update" ...). Of each part the first one given below is used; a reducer
     * and an initial state are required.
     */
    constructor(
        initialState: S? = null,
        state: S? = null,
        actionHandler: ((A) -> Unit)? = null,
        action: ((A) -> Unit)? = null,
        actionCoordinator: ((A) -> Unit)? = null,
        actionExecutor: ((A) -> Unit)? = null,
        actionFilter: ((A) -> Unit)? = null,
        actionFunc: ((A) -> Unit)? = null,
        actionPerformer: ((A) -> Unit)? = null,
        actionProcessor: ((A) -> Unit)? = null,
        actionTransform: ((A) -> Unit)? = null,
        dispatch: ((A) -> Unit)? = null,
        eventConsumer: ((A) -> Unit)? = null,
        eventDispatcher: ((A) -> Unit)? = null,
        executeAction: ((A) -> Unit)? = null,
        executor: ((A) -> Unit)? = null,
        handleAction: ((A) -> Unit)? = null,
        onAction: ((A) -> Unit)? = null,
        performAction: ((A) -> Unit)? = null,
        presentAction: ((A) -> Unit)? = null,
        processAction: ((A) -> Unit)? = null,
        reactor: ((A) -> Unit)? = null,
        sideEffect: ((A) -> Unit)? = null,
        stateHandler: ((A) -> Unit)? = null,
        stateUpdateHandler: ((A) -> Unit)? = null,
        reducer: ((S, E) -> StateAndAction<S, A>)? = null,
        actionCreator: ((S, E) -> StateAndAction<S, A>)? = null,
        eventHandler: ((S, E) -> StateAndAction<S, A>)? = null,
        eventProcessor: ((S, E) -> StateAndAction<S, A>)? = null,
        eventReducer: ((S, E) -> StateAndAction<S, A>)? = null,
        eventToAction: ((S, E) -> StateAndAction<S, A>)? = null,
        eventToStateAndAction: ((S, E) -> StateAndAction<S, A>)? = null,
        onEvent: ((S, E) -> StateAndAction<S, A>)? = null,
        onStateUpdate: ((S, E) -> StateAndAction<S, A>)? = null,
        processEvent: ((S, E) -> StateAndAction<S, A>)? = null,
        processState: ((S, E) -> StateAndAction<S, A>)? = null,
        processStateUpdate: ((S, E) -> StateAndAction<S, A>)? = null,
        processStateUpdates: ((S, E) -> StateAndAction<S, A>)? = null,
        processUpdateInGlobalState: ((S, E) -> StateAndAction<S, A>)? = null,
        reduceState: ((S, E) -> StateAndAction<S, A>)? = null,
        renderFunction: ((S, E) -> StateAndAction<S, A>)? = null,
        resolveStateAndAction: ((S, E) -> StateAndAction<S, A>)? = null,
        stateAndActionUpdateHandler: ((S, E) -> StateAndAction<S, A>)? = null,
        stateMachineProcessor: ((S, E) -> StateAndAction<S, A>)? = null,
        stateProcessor: ((S, E) -> StateAndAction<S, A>)? = null,
        stateReducer: ((S, E) -> StateAndAction<S, A>)? = null,
        stateTransform: ((S, E) -> StateAndAction<S, A>)? = null,
        stateTransition: ((S, E) -> StateAndAction<S, A>)? = null,
        stateUpdate: ((S, E) -> StateAndAction<S, A>)? = null,
        stateUpdateProcessor: ((S, E) -> StateAndAction<S, A>)? = null,
        stateUpdater: ((S, E) -> StateAndAction<S, A>)? = null,
        transition: ((S, E) -> StateAndAction<S, A>)? = null,
        update: ((S, E) -> StateAndAction<S, A>)? = null,
        updateFunc: ((S, E) -> StateAndAction<S, A>)? = null,
        updateFunction: ((S, E) -> StateAndAction<S, A>)? = null,
        updateState: ((S, E) -> StateAndAction<S, A>)? = null,
        updater: ((S, E) -> StateAndAction<S, A>)? = null
    ) : this(
        requireNotNull(initialState ?: state) { "StateMachine needs an initial state" },
        listOfNotNull(
            actionHandler,
            action,
            actionCoordinator,
            actionExecutor,
            actionFilter,
            actionFunc,
            actionPerformer,
            actionProcessor,
            actionTransform,
            dispatch,
            eventConsumer,
            eventDispatcher,
            executeAction,
            executor,
            handleAction,
            onAction,
            performAction,
            presentAction,
            processAction,
            reactor,
            sideEffect,
            stateHandler,
            stateUpdateHandler
        ).firstOrNull() ?: {},
        requireNotNull(
            listOfNotNull(
                reducer,
                actionCreator,
                eventHandler,
                eventProcessor,
                eventReducer,
                eventToAction,
                eventToStateAndAction,
                onEvent,
                onStateUpdate,
                processEvent,
                processState,
                processStateUpdate,
                processStateUpdates,
                processUpdateInGlobalState,
                reduceState,
                renderFunction,
                resolveStateAndAction,
                stateAndActionUpdateHandler,
                stateMachineProcessor,
                stateProcessor,
                stateReducer,
                stateTransform,
                stateTransition,
                stateUpdate,
                stateUpdateProcessor,
                stateUpdater,
                transition,
                update,
                updateFunc,
                updateFunction,
                updateState,
                updater
            ).firstOrNull()
        ) { "StateMachine needs a reducer" }
    )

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
