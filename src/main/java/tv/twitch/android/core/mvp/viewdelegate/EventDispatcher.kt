/*
 * Broadcasts pushed events through a publish subject exposed as a Flowable, so subscribers see
 * only events pushed after they subscribe.
 */
package tv.twitch.android.core.mvp.viewdelegate

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class EventDispatcher<E : Any>(private val backpressureStrategy: BackpressureStrategy) :
    IEventDispatcher<E> {

    /**
     * Injected instances keep only the latest event for slow subscribers.
     */
    @Inject
    constructor() : this(BackpressureStrategy.LATEST)

    private val eventSubject = PublishSubject.create<E>()

    override fun eventObserver(): Flowable<E> {
        return eventSubject.toFlowable(backpressureStrategy)
    }

    override fun pushEvent(event: E) {
        eventSubject.onNext(event)
    }
}
