/*
 * Every subscribe overload ends in addDisposable. The direct forms subscribe on the caller's
 * thread and register the returned Disposable under the group named by disposeOn. Each async form
 * first reshapes the source with the companion's async() and then hands it to the matching direct
 * form, so both paths share one registration and error path. Overloads without an error handler
 * route errors to logError, so a failing stream ends with a log entry and its error does not reach
 * RxJava's global error handler.
 */
package tv.twitch.android.core.mvp.rxutil

import android.util.Log
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Keeps one CompositeDisposable for each [DisposeOn] event. The owner calls [disposeFor] when that
 * event happens, or [disposeAll] when it is done.
 */
class SubscriptionHelper @Inject constructor() : ISubscriptionHelper {
    /**
     * associateWith over DisposeOn.values() creates an entry for every enum value, so getValue
     * below never throws for any DisposeOn passed in. Adding a value to DisposeOn gives it a group
     * here automatically.
     */
    private val disposables = DisposeOn.values().associateWith { CompositeDisposable() }

    override fun addDisposable(disposable: Disposable?, disposeOn: DisposeOn) {
        // A null Disposable is dropped rather than added, which lets AutoDisposeProperty pass a
        // cleared property straight through.
        disposable ?: return
        // CompositeDisposable.add disposes the item at once if the composite itself is disposed.
        // clear() never puts a composite in that state, so subscriptions added after disposeFor or
        // disposeAll are kept.
        disposables.getValue(disposeOn).add(disposable)
    }

    override fun autoDispose(disposable: Disposable?, disposeOn: DisposeOn) {
        // Forwards both arguments unchanged, so it behaves exactly like addDisposable.
        addDisposable(disposable, disposeOn)
    }

    override fun disposeFor(disposeOn: DisposeOn) {
        // clear() keeps the composite usable for later subscriptions, unlike dispose().
        disposables.getValue(disposeOn).clear()
    }

    override fun disposeAll() {
        // associateWith keeps insertion order, so groups are cleared as VIEW_DETACHED, INACTIVE,
        // then DESTROY. Every group stays usable afterwards, as with disposeFor.
        disposables.values.forEach { it.clear() }
    }

    private fun logError(throwable: Throwable) {
        // Receives the errors of every overload called without onError. The stream has already
        // terminated by then, so that subscription delivers nothing more.
        Log.e(TAG, "Unhandled error in subscription", throwable)
    }

    // Flowable
    override fun <T> directSubscribe(source: Flowable<T>, disposeOn: DisposeOn, onNext: (T) -> Unit) =
        addDisposable(source.subscribe({ onNext(it) }, ::logError), disposeOn)

    /**
     * Delegates to the form above with DESTROY, so its errors also go to logError.
     */
    override fun <T> directSubscribe(source: Flowable<T>, onNext: (T) -> Unit) =
        directSubscribe(source, DisposeOn.DESTROY, onNext)

    /**
     * The caller's onError replaces logging. RxJava's lambda subscriber also routes an exception
     * thrown from onNext to onError and cancels the source.
     */
    override fun <T> directSubscribe(source: Flowable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn) =
        addDisposable(source.subscribe({ onNext(it) }, { onError(it) }), disposeOn)

    /**
     * async() only adds scheduling operators; the direct form still does the subscribing and
     * registration.
     */
    override fun <T> asyncSubscribe(source: Flowable<T>, disposeOn: DisposeOn, onNext: (T) -> Unit) =
        directSubscribe(source.async(), disposeOn, onNext)

    override fun <T> asyncSubscribe(source: Flowable<T>, onNext: (T) -> Unit) =
        directSubscribe(source.async(), DisposeOn.DESTROY, onNext)

    override fun <T> asyncSubscribe(source: Flowable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn) =
        directSubscribe(source.async(), onNext, onError, disposeOn)

    // Observable
    override fun <T> directSubscribe(source: Observable<T>, disposeOn: DisposeOn, onNext: (T) -> Unit) =
        addDisposable(source.subscribe({ onNext(it) }, ::logError), disposeOn)

    /**
     * The Observable overloads follow the Flowable ones step for step.
     */
    override fun <T> directSubscribe(source: Observable<T>, onNext: (T) -> Unit) =
        directSubscribe(source, DisposeOn.DESTROY, onNext)

    override fun <T> directSubscribe(source: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn) =
        addDisposable(source.subscribe({ onNext(it) }, { onError(it) }), disposeOn)

    override fun <T> asyncSubscribe(source: Observable<T>, disposeOn: DisposeOn, onNext: (T) -> Unit) =
        directSubscribe(source.async(), disposeOn, onNext)

    override fun <T> asyncSubscribe(source: Observable<T>, onNext: (T) -> Unit) =
        directSubscribe(source.async(), DisposeOn.DESTROY, onNext)

    override fun <T> asyncSubscribe(source: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn) =
        directSubscribe(source.async(), onNext, onError, disposeOn)

    // Single
    override fun <T> directSubscribe(source: Single<T>, disposeOn: DisposeOn, onSuccess: (T) -> Unit) =
        addDisposable(source.subscribe({ onSuccess(it) }, ::logError), disposeOn)

    /**
     * A Single either succeeds once or fails, so each of these subscriptions delivers at most one
     * value before finishing.
     */
    override fun <T> directSubscribe(source: Single<T>, onSuccess: (T) -> Unit) =
        directSubscribe(source, DisposeOn.DESTROY, onSuccess)

    override fun <T> directSubscribe(source: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn) =
        addDisposable(source.subscribe({ onSuccess(it) }, { onError(it) }), disposeOn)

    override fun <T> asyncSubscribe(source: Single<T>, disposeOn: DisposeOn, onSuccess: (T) -> Unit) =
        directSubscribe(source.async(), disposeOn, onSuccess)

    override fun <T> asyncSubscribe(source: Single<T>, onSuccess: (T) -> Unit) =
        directSubscribe(source.async(), DisposeOn.DESTROY, onSuccess)

    override fun <T> asyncSubscribe(source: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn) =
        directSubscribe(source.async(), onSuccess, onError, disposeOn)

    // Maybe
    override fun <T> directSubscribe(source: Maybe<T>, disposeOn: DisposeOn, onSuccess: (T) -> Unit) =
        addDisposable(source.subscribe({ onSuccess(it) }, ::logError), disposeOn)

    override fun <T> directSubscribe(source: Maybe<T>, onSuccess: (T) -> Unit) =
        directSubscribe(source, DisposeOn.DESTROY, onSuccess)

    /**
     * onComplete runs when the Maybe finishes empty. Only this form and its async twin let the
     * caller react to that case, because the shorter forms pass only success and error lambdas.
     */
    override fun <T> directSubscribe(source: Maybe<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit, onComplete: () -> Unit, disposeOn: DisposeOn) =
        addDisposable(source.subscribe({ onSuccess(it) }, { onError(it) }, { onComplete() }), disposeOn)

    override fun <T> asyncSubscribe(source: Maybe<T>, disposeOn: DisposeOn, onSuccess: (T) -> Unit) =
        directSubscribe(source.async(), disposeOn, onSuccess)

    override fun <T> asyncSubscribe(source: Maybe<T>, onSuccess: (T) -> Unit) =
        directSubscribe(source.async(), DisposeOn.DESTROY, onSuccess)

    override fun <T> asyncSubscribe(source: Maybe<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit, onComplete: () -> Unit, disposeOn: DisposeOn) =
        directSubscribe(source.async(), onSuccess, onError, onComplete, disposeOn)

    // Completable
    override fun directSubscribe(source: Completable, disposeOn: DisposeOn, onComplete: () -> Unit) =
        addDisposable(source.subscribe({ onComplete() }, ::logError), disposeOn)

    /**
     * The trailing handler runs once, when the Completable finishes. An error goes to logError
     * instead.
     */
    override fun directSubscribe(source: Completable, onComplete: () -> Unit) =
        directSubscribe(source, DisposeOn.DESTROY, onComplete)

    override fun directSubscribe(source: Completable, onComplete: () -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn) =
        addDisposable(source.subscribe({ onComplete() }, { onError(it) }), disposeOn)

    override fun asyncSubscribe(source: Completable, disposeOn: DisposeOn, onComplete: () -> Unit) =
        directSubscribe(source.async(), disposeOn, onComplete)

    override fun asyncSubscribe(source: Completable, onComplete: () -> Unit) =
        directSubscribe(source.async(), DisposeOn.DESTROY, onComplete)

    override fun asyncSubscribe(source: Completable, onComplete: () -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn) =
        directSubscribe(source.async(), onComplete, onError, disposeOn)

    private companion object {
        const val TAG = "SubscriptionHelper"

        // observeOn comes last, so every signal, including errors and completion, reaches the
        // handlers on the Android main thread, while subscribing runs on io. A subscribeOn already
        // placed nearer the source takes precedence over this one.
        fun <T> Flowable<T>.async(): Flowable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        fun <T> Observable<T>.async(): Observable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        fun <T> Single<T>.async(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        fun <T> Maybe<T>.async(): Maybe<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // Same scheduling for a Completable: only its completion or error crosses to the main
        // thread.
        fun Completable.async(): Completable = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
