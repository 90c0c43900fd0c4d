@file:JvmName("RxHelperKt")

package tv.twitch.android.util

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicReference

/**
 * Rx helpers. "async" does the work on the io scheduler and delivers on the main thread;
 * "mainThread" only moves delivery to the main thread.
 */

fun <T> Single<T>.async(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.async(): Maybe<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.async(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.async(): Flowable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun Completable.async(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.mainThread(): Single<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.mainThread(): Maybe<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.mainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.mainThread(): Flowable<T> = observeOn(AndroidSchedulers.mainThread())

fun Completable.mainThread(): Completable = observeOn(AndroidSchedulers.mainThread())

/**
 * Turns an Observable (a subject, usually) into a Flowable that buffers what its subscriber has
 * not taken yet, so no item is dropped.
 */
fun <T> Observable<T>.flow(): Flowable<T> = toFlowable(BackpressureStrategy.BUFFER)

private val logError: (Throwable) -> Unit = { Logger.e("Unhandled error in Rx stream", it) }

/**
 * Subscribes with an error handler, so an error that the caller does not handle is logged
 * instead of crashing the app. A lone trailing lambda is the value (or completion) handler.
 */
fun <T> Single<T>.safeSubscribe(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit
): Disposable = subscribe({ onSuccess(it) }, { onError(it) })

fun <T> Single<T>.safeSubscribe(onSuccess: (T) -> Unit = {}): Disposable = safeSubscribe(onSuccess, logError)

fun <T> Maybe<T>.safeSubscribe(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit
): Disposable = subscribe({ onSuccess(it) }, { onError(it) })

fun <T> Maybe<T>.safeSubscribe(onSuccess: (T) -> Unit = {}): Disposable = safeSubscribe(onSuccess, logError)

fun <T> Observable<T>.safeSubscribe(
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit
): Disposable = subscribe({ onNext(it) }, { onError(it) })

fun <T> Observable<T>.safeSubscribe(onNext: (T) -> Unit = {}): Disposable = safeSubscribe(onNext, logError)

fun <T> Flowable<T>.safeSubscribe(
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit
): Disposable = subscribe({ onNext(it) }, { onError(it) })

fun <T> Flowable<T>.safeSubscribe(onNext: (T) -> Unit = {}): Disposable = safeSubscribe(onNext, logError)

fun Completable.safeSubscribe(
    onComplete: () -> Unit,
    onError: (Throwable) -> Unit
): Disposable = subscribe({ onComplete() }, { onError(it) })

fun Completable.safeSubscribe(onComplete: () -> Unit = {}): Disposable = safeSubscribe(onComplete, logError)

fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    return this
}

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

/**
 * The subject's current value, or [default] when it has none yet.
 */
fun <T> BehaviorSubject<T>.valueOrDefault(default: T): T = value ?: default

/**
 * Runs [next] with this Single's value and continues with the Single it returns.
 */
fun <T, R> Single<T>.then(next: (T) -> Single<R>): Single<R> = flatMap { next(it) }

/**
 * Shares one run of this Single among its subscribers and keeps its value once it succeeds.
 * An error is not kept: the next subscriber runs the source again.
 */
fun <T> Single<T>.onSuccessCache(): Single<T> {
    val source = this
    val cached = AtomicReference<Single<T>?>()
    return Single.defer {
        cached.get() ?: source
            .doOnError { cached.set(null) }
            .cache()
            .also { cached.set(it) }
    }
}

/**
 * Both Singles' values as a pair, once both have succeeded.
 */
fun <A, B> zipPair(first: Single<A>, second: Single<B>): Single<Pair<A, B>> =
    Single.zip(first, second, { a: A, b: B -> Pair(a, b) })
