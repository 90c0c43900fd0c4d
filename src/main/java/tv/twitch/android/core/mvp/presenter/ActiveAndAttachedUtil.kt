package tv.twitch.android.core.mvp.presenter

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Take a Flowable<ActiveAndAttached> and ignore all events until the presenter reaches an active
 * and attached state, then complete the resulting Completable.
 */
fun Flowable<ActiveAndAttached>.firstActiveAndAttached(): Completable {
    // Completes on the first active-and-attached value. Errors with NoSuchElementException if the
    // source completes before one arrives.
    return this
        .filter { it.isActiveAndAttached() }
        .firstOrError()
        .ignoreElement()
}

/**
 * Emit from the given flowable only while the presenter is active and attached.
 */
fun <T> Flowable<ActiveAndAttached>.switchMapFlowable(flowable: Flowable<T>): Flowable<T> {
    // Only changes of the combined flag get through, so repeated true values keep the same inner
    // subscription. Each switch to false cancels it, and each return to true subscribes again.
    return this
        .distinctUntilChanged { a, b -> a.isActiveAndAttached() == b.isActiveAndAttached() }
        .switchMap { if (!it.isActiveAndAttached()) Flowable.empty<T>() else flowable }
}
