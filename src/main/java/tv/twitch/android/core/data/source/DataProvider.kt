/*
 * Supplies a Flowable of T; @UnsafeVariance lets invariant Flowable keep T covariant.
 */
package tv.twitch.android.core.data.source

import io.reactivex.Flowable

interface DataProvider<out T> {
    fun dataObserver(): Flowable<@UnsafeVariance T>
}
