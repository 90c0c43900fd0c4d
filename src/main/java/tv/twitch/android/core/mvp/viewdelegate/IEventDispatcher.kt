package tv.twitch.android.core.mvp.viewdelegate

import io.reactivex.Flowable

/**
 * Something that events can be pushed into and observed from.
 */
interface IEventDispatcher<E> {
    fun eventObserver(): Flowable<E>

    fun pushEvent(event: E)
}
