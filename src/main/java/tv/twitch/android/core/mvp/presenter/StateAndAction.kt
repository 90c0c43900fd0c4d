package tv.twitch.android.core.mvp.presenter

/**
 * The result of reducing an event: the new state and the actions to perform, in order.
 */
data class StateAndAction<out S : PresenterState, out A>(
    val newState: S,
    val actions: List<A> = emptyList()
) {
    /**
     * A null action adds nothing.
     */
    constructor(newState: S, action: A?) : this(newState, listOfNotNull(action))
}

/**
 * The given state with no action.
 */
fun <S : PresenterState, A> noAction(state: S): StateAndAction<S, A> = StateAndAction(state, emptyList())
