/*
 * Wraps one EventDispatcher so the same object pushes events through pushUpdate and exposes them
 * through dataObserver.
 */
package tv.twitch.android.core.data.source

import io.reactivex.Flowable
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

class SharedEventDispatcher<T: Any> : DataProvider<T>, DataUpdater<T> {
    private val eventDispatcher = EventDispatcher<T>()

    override fun dataObserver(): Flowable<T> = eventDispatcher.eventObserver()

    override fun pushUpdate(newData: T) {
        eventDispatcher.pushEvent(newData)
    }
}
