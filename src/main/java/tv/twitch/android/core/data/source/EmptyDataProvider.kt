/*
 * Gives a Flowable that completes at once without emitting any value.
 */
package tv.twitch.android.core.data.source

import io.reactivex.Flowable

class EmptyDataProvider<T> : DataProvider<T> {
    override fun dataObserver(): Flowable<T> {
        return Flowable.empty()
    }
}
