package tv.twitch.android.core.mvp.presenter

import tv.twitch.android.core.mvp.rxutil.SubscriptionHelper
import tv.twitch.android.util.NullableUtils

/**
 * A null action produces no entry in the action list.
 */
inline infix operator fun <S : PresenterState, reified A : PresenterAction> S.plus(action: A?) =
        StateAndAction<S, A>(this, NullableUtils.toList<A, A?>(action))

/**
 * Copies the actions into a new list, so the receiver's list is never modified; a null action
 * leaves it unchanged, so (s + a) + null + b holds [a, b].
 */
operator fun <S : PresenterState, A : PresenterAction> StateAndAction<out S, out A>.plus(action: A?): StateAndAction<S, A> =
    StateAndAction(newState, actions.toMutableList().also { if (action != null) it.add(action) })

operator fun <S : PresenterState, A : PresenterAction> S.plus(actions: List<A>) = StateAndAction(this, actions)

/**
 * The state with its one action, for reducers that call plus with both as arguments.
 */
@JvmName("plusStateAction")
fun <S : PresenterState, A : PresenterAction> plus(state: S, action: A) = StateAndAction<S, A>(state, listOf(action))

/**
 * The same for callers that name the state newState; a null action adds nothing.
 */
@JvmName("plusNewState")
fun <S : PresenterState, A : PresenterAction> plus(newState: S, action: A?) = StateAndAction<S, A>(newState, listOfNotNull(action))

fun <S : PresenterState, A : PresenterAction> S.noAction() = StateAndAction<S, A>(this, emptyList())

infix fun <S : PresenterState, A : PresenterAction> S.with(action: A) = StateAndAction<S, A>(this, listOf(action))
fun <S : PresenterState, A : PresenterAction> S.with(vararg actions: A) = StateAndAction<S, A>(this, actions.filterNotNull())

/**
 * Subscribes to the state machine and action observables in a Rx Presenter
 */
fun <S : PresenterState, E : StateUpdateEvent, A : PresenterAction> RxPresenter<S, *>.registerStateMachine(stateMachine: StateMachine<S, E, A>, tag: String? = null) {
    directSubscribe(stateMachine.observeState(tag)) { pushState(it) }
    // Each emitted action is fed back into the same state machine.
    directSubscribe(stateMachine.observeActions()) {
        stateMachine.handleAction(it)
    }
}

/**
 * Subscribes to the state machine and action observables in a SubscriptionHelper
 */
fun <S : PresenterState, E : StateUpdateEvent, A : PresenterAction> SubscriptionHelper.registerStateMachine(stateMachine: StateMachine<S, E, A>, tag: String? = null) {
    // State values are discarded here; the subscription only keeps the state stream running when
    // there is no view to push to.
    directSubscribe(stateMachine.observeState(tag)) { }
    directSubscribe(stateMachine.observeActions()) {
        stateMachine.handleAction(it)
    }
}
