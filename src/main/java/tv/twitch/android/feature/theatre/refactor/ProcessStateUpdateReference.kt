/*
 * Adapts a presenter into a two-argument reducer: each call passes the current state and update
 * event to processStateUpdate and returns the resulting state and action pair as is.
 */
package tv.twitch.android.feature.theatre.refactor

import tv.twitch.android.core.mvp.presenter.StateAndAction

private class ProcessStateUpdateReference(
    private val it: RxStreamPlayerPresenter
) : (RxStreamPlayerPresenter.State, RxStreamPlayerPresenter.UpdateEvent) -> StateAndAction<RxStreamPlayerPresenter.State, RxStreamPlayerPresenter.Action> {
    override fun invoke(
        state: RxStreamPlayerPresenter.State,
        updateEvent: RxStreamPlayerPresenter.UpdateEvent
    ): StateAndAction<RxStreamPlayerPresenter.State, RxStreamPlayerPresenter.Action> {
        return it.processStateUpdate(
            state,
            updateEvent
        )
    }
}
