/*
 * Holds the most recently pushed state and exposes a stream of it through stateObserver, with
 * pushState feeding the subject behind that stream.
 */
package tv.twitch.android.core.mvp.presenter

import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import tv.twitch.android.util.flow

/**
 * Class for holding and observing a state
 */
class StateObserver<S : Any> @Inject constructor() : IStateObserver<S> {
    /**
     * A BehaviorSubject replays its latest value to each new subscriber; it starts empty, so
     * nothing is emitted until the first pushState.
     */
    private val stateSubject = BehaviorSubject.create<S>()

    override fun stateObserver(): Flowable<S> = stateSubject.flow()

    override fun pushState(state: S) {
        stateSubject.onNext(state)
    }
}
