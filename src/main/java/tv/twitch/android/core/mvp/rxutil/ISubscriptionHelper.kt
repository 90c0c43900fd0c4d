/*
 * Gives a lifecycle owner one place to register subscriptions and end them group by group. A
 * caller either hands over a Disposable it already made (addDisposable, autoDispose) or passes a
 * source and handlers to directSubscribe or asyncSubscribe, which subscribe and register in one
 * step. Each of the five RxJava source types gets the same three overload shapes in both forms:
 * disposeOn before a trailing handler, a handler alone, or success and error handlers with
 * disposeOn last. disposeFor then ends one group, and disposeAll ends all of them.
 */
package tv.twitch.android.core.mvp.rxutil

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Holds subscriptions grouped by the lifecycle event that disposes them ([DisposeOn]).
 * directSubscribe subscribes on the caller's thread; asyncSubscribe subscribes on the io scheduler
 * and delivers on the main thread. Unless told otherwise a subscription lasts until DESTROY.
 */
interface ISubscriptionHelper {
    /**
     * Takes a nullable Disposable because callers may forward one that is not set, as
     * AutoDisposeProperty does when its property is assigned null.
     */
    fun addDisposable(disposable: Disposable?, disposeOn: DisposeOn = DisposeOn.DESTROY)

    /**
     * Same parameters and defaults as addDisposable.
     */
    fun autoDispose(disposable: Disposable?, disposeOn: DisposeOn = DisposeOn.DESTROY)

    /**
     * Disposes the subscriptions registered for [disposeOn].
     */
    fun disposeFor(disposeOn: DisposeOn)

    /**
     * Covers every DisposeOn group in one call, not just one lifecycle event.
     */
    fun disposeAll()

    // Flowable
    fun <T> directSubscribe(source: Flowable<T>, disposeOn: DisposeOn = DisposeOn.DESTROY, onNext: (T) -> Unit)
    /**
     * With only a handler, the subscription is kept until DESTROY. For a call such as
     * directSubscribe(x) { ... }, Kotlin picks this overload over the one above because it needs
     * no default argument.
     */
    fun <T> directSubscribe(source: Flowable<T>, onNext: (T) -> Unit)
    /**
     * disposeOn comes last here, so a caller who wants a group other than DESTROY names it or
     * lists it after both handlers.
     */
    fun <T> directSubscribe(source: Flowable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn = DisposeOn.DESTROY)
    fun <T> asyncSubscribe(source: Flowable<T>, disposeOn: DisposeOn = DisposeOn.DESTROY, onNext: (T) -> Unit)
    fun <T> asyncSubscribe(source: Flowable<T>, onNext: (T) -> Unit)
    /**
     * The async forms take the same arguments as their direct twins; only the threads on which
     * subscription and delivery happen differ.
     */
    fun <T> asyncSubscribe(source: Flowable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn = DisposeOn.DESTROY)

    // Observable
    fun <T> directSubscribe(source: Observable<T>, disposeOn: DisposeOn = DisposeOn.DESTROY, onNext: (T) -> Unit)
    fun <T> directSubscribe(source: Observable<T>, onNext: (T) -> Unit)
    fun <T> directSubscribe(source: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn = DisposeOn.DESTROY)
    fun <T> asyncSubscribe(source: Observable<T>, disposeOn: DisposeOn = DisposeOn.DESTROY, onNext: (T) -> Unit)
    fun <T> asyncSubscribe(source: Observable<T>, onNext: (T) -> Unit)
    fun <T> asyncSubscribe(source: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn = DisposeOn.DESTROY)

    // Single
    fun <T> directSubscribe(source: Single<T>, disposeOn: DisposeOn = DisposeOn.DESTROY, onSuccess: (T) -> Unit)
    fun <T> directSubscribe(source: Single<T>, onSuccess: (T) -> Unit)
    fun <T> directSubscribe(source: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn = DisposeOn.DESTROY)
    fun <T> asyncSubscribe(source: Single<T>, disposeOn: DisposeOn = DisposeOn.DESTROY, onSuccess: (T) -> Unit)
    fun <T> asyncSubscribe(source: Single<T>, onSuccess: (T) -> Unit)
    fun <T> asyncSubscribe(source: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn = DisposeOn.DESTROY)

    /**
     * Without disposeOn, so the error handler can be a trailing lambda: asyncSubscribe(x, onSuccess = { ... }) { error -> ... }.
     */
    fun <T> asyncSubscribe(source: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        asyncSubscribe(source, onSuccess, onError, DisposeOn.DESTROY)

    // Maybe
    fun <T> directSubscribe(source: Maybe<T>, disposeOn: DisposeOn = DisposeOn.DESTROY, onSuccess: (T) -> Unit)
    fun <T> directSubscribe(source: Maybe<T>, onSuccess: (T) -> Unit)
    /**
     * A Maybe that completes without a value calls onComplete instead of onSuccess. The default
     * no-op means that empty case is silently ignored unless a handler is given.
     */
    fun <T> directSubscribe(source: Maybe<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit, onComplete: () -> Unit = {}, disposeOn: DisposeOn = DisposeOn.DESTROY)
    fun <T> asyncSubscribe(source: Maybe<T>, disposeOn: DisposeOn = DisposeOn.DESTROY, onSuccess: (T) -> Unit)
    fun <T> asyncSubscribe(source: Maybe<T>, onSuccess: (T) -> Unit)
    fun <T> asyncSubscribe(source: Maybe<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit, onComplete: () -> Unit = {}, disposeOn: DisposeOn = DisposeOn.DESTROY)

    // Completable
    fun directSubscribe(source: Completable, disposeOn: DisposeOn = DisposeOn.DESTROY, onComplete: () -> Unit)
    /**
     * A Completable carries no value, so its success handler takes no argument.
     */
    fun directSubscribe(source: Completable, onComplete: () -> Unit)
    fun directSubscribe(source: Completable, onComplete: () -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn = DisposeOn.DESTROY)
    fun asyncSubscribe(source: Completable, disposeOn: DisposeOn = DisposeOn.DESTROY, onComplete: () -> Unit)
    fun asyncSubscribe(source: Completable, onComplete: () -> Unit)
    fun asyncSubscribe(source: Completable, onComplete: () -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn = DisposeOn.DESTROY)

    /**
     * Without disposeOn, so the error handler can be a trailing lambda: asyncSubscribe(x, onComplete = { ... }) { error -> ... }.
     */
    fun asyncSubscribe(source: Completable, onComplete: () -> Unit, onError: (Throwable) -> Unit) =
        asyncSubscribe(source, onComplete, onError, DisposeOn.DESTROY)
}
