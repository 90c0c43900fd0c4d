/*
 * Gives each Rx thread-switch and subscribe extension of this package a top-level function form
 * that takes the stream as its first argument and hands it straight to the extension of the same
 * name. The JvmName fixes the Java class these functions are reached through as RxStaticHelpersKt.
 * The safeSubscribe forms pick the extension's one-callback or two-callback overload by whether
 * onError is null, so passing no onError leaves error handling to that extension's own default.
 */
@file:JvmName("RxStaticHelpersKt")

package tv.twitch.android.util

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * The helpers of RxHelper.kt in plain-call form, async(single) as well as single.async(): both
 * forms occur in the code. Each one only calls the extension of the same name.
 */

fun <T> async(single: Single<T>): Single<T> = single.async()

fun <T> async(maybe: Maybe<T>): Maybe<T> = maybe.async()

fun <T> async(observable: Observable<T>): Observable<T> = observable.async()

fun <T> async(flowable: Flowable<T>): Flowable<T> = flowable.async()

fun async(completable: Completable): Completable = completable.async()

fun <T> mainThread(single: Single<T>): Single<T> = single.mainThread()

fun <T> mainThread(maybe: Maybe<T>): Maybe<T> = maybe.mainThread()

fun <T> mainThread(observable: Observable<T>): Observable<T> = observable.mainThread()

fun <T> mainThread(flowable: Flowable<T>): Flowable<T> = flowable.mainThread()

fun mainThread(completable: Completable): Completable = completable.mainThread()

fun <T> flow(observable: Observable<T>): Flowable<T> = observable.flow()

/**
 * With onError left null only onSuccess reaches the extension; with it set, both callbacks are
 * passed on.
 */
fun <T> safeSubscribe(
    single: Single<T>,
    onSuccess: (T) -> Unit = {},
    onError: ((Throwable) -> Unit)? = null
): Disposable = if (onError == null) single.safeSubscribe(onSuccess) else single.safeSubscribe(onSuccess, onError)

fun <T> safeSubscribe(
    maybe: Maybe<T>,
    onSuccess: (T) -> Unit = {},
    onError: ((Throwable) -> Unit)? = null
): Disposable = if (onError == null) maybe.safeSubscribe(onSuccess) else maybe.safeSubscribe(onSuccess, onError)

/**
 * Unlike the Single, Maybe and Completable forms, onError comes before onNext here, so a
 * positional second argument is the error callback and a trailing lambda becomes onNext.
 */
fun <T> safeSubscribe(
    observable: Observable<T>,
    onError: ((Throwable) -> Unit)? = null,
    onNext: (T) -> Unit = {}
): Disposable = if (onError == null) observable.safeSubscribe(onNext) else observable.safeSubscribe(onNext, onError)

fun <T> safeSubscribe(
    flowable: Flowable<T>,
    onError: ((Throwable) -> Unit)? = null,
    onNext: (T) -> Unit = {}
): Disposable = if (onError == null) flowable.safeSubscribe(onNext) else flowable.safeSubscribe(onNext, onError)

fun safeSubscribe(
    completable: Completable,
    onComplete: () -> Unit = {},
    onError: ((Throwable) -> Unit)? = null
): Disposable = if (onError == null) completable.safeSubscribe(onComplete) else completable.safeSubscribe(onComplete, onError)
