/*
 * Open repository backed by one StateObserver: pushUpdate calls pushState, and dataObserver
 * returns its stateObserver stream.
 */
package tv.twitch.android.core.data.source

import io.reactivex.Flowable
import tv.twitch.android.core.mvp.presenter.StateObserver

open class StateObserverRepository<T: Any> : DataProvider<T>, DataUpdater<T> {
    private val stateObserver = StateObserver<T>()
    override fun dataObserver(): Flowable<T> = stateObserver.stateObserver()

    override fun pushUpdate(newData: T) {
        stateObserver.pushState(newData)
    }
}
