/*
 * Returns a fixed Flowable given at construction, or one that emits a single value through
 * Flowable.just.
 */
package tv.twitch.android.core.data.source

import io.reactivex.Flowable

class StaticDataProvider<T : Any> constructor(private val streamDelegate: Flowable<T>)
    : DataProvider<T> {
    constructor(staticValue: T): this(Flowable.just(staticValue))

    override fun dataObserver(): Flowable<T> = streamDelegate
}
