package tv.twitch.android.core.mvp.presenter

import io.reactivex.Flowable

/**
 * Holds a state that can be pushed and observed.
 */
interface IStateObserver<S> {
    fun stateObserver(): Flowable<S>

    fun pushState(state: S)
}
