/*
 * Tracks whether a presenter is active in a plain flag and a BehaviorSubject, and passes each
 * lifecycle callback on to its child LifecycleAware objects in the order they were registered. All
 * subscription bookkeeping goes to one private SubscriptionHelper, exposed through
 * ISubscriptionHelper delegation. Each callback first updates this presenter's own state or
 * disposes the matching group, then reaches the children. The extension overloads at the end let a
 * subclass call source.asyncSubscribe { } and forward to the helper method of the same name, with
 * DESTROY as the default disposal point.
 */
package tv.twitch.android.core.mvp.presenter

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import tv.twitch.android.core.mvp.lifecycle.LifecycleAware
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.rxutil.ISubscriptionHelper
import tv.twitch.android.core.mvp.rxutil.SubscriptionHelper

/**
 * The base of every presenter. It follows its host's lifecycle (see LifecycleEventDispatcher),
 * passes it on to the objects registered with it, and disposes its subscriptions on the event each
 * was made for: INACTIVE ones when it goes inactive, VIEW_DETACHED ones when its view is
 * detached, and all of them when it is destroyed.
 */
abstract class BasePresenter private constructor(
    private val subscriptionHelper: SubscriptionHelper
) : LifecycleAware, ISubscriptionHelper by subscriptionHelper {

    /**
     * Each presenter builds its own SubscriptionHelper; the private primary constructor keeps
     * subclasses from supplying one.
     */
    constructor() : this(SubscriptionHelper())

    /**
     * Set only by onActive and onInactive, together with activeSubject.
     */
    private var active = false
    /**
     * Starts at false, so onActiveObserver emits false to a subscriber before the first onActive.
     */
    private val activeSubject = BehaviorSubject.createDefault(false)
    /**
     * Insertion-ordered and free of duplicates: children get callbacks in registration order, and
     * a second registration has no effect.
     */
    private val lifecycleAwareChildren = LinkedHashSet<LifecycleAware>()

    override fun isActive(): Boolean = active

    override fun onActive() {
        active = true
        // Emitted after the flag is set, so a subscriber that calls isActive from its handler
        // reads true.
        activeSubject.onNext(true)
        // A copy of the set is iterated, so a child may register or unregister during its callback
        // without a ConcurrentModificationException.
        lifecycleAwareChildren.toList().forEach { it.onActive() }
    }

    override fun onInactive() {
        active = false
        // INACTIVE subscriptions are disposed before false is emitted and before the children are
        // told.
        subscriptionHelper.disposeFor(DisposeOn.INACTIVE)
        activeSubject.onNext(false)
        lifecycleAwareChildren.toList().forEach { it.onInactive() }
    }

    override fun onViewDetached() {
        // Only VIEW_DETACHED subscriptions are disposed; the active flag is left as it is.
        subscriptionHelper.disposeFor(DisposeOn.VIEW_DETACHED)
        lifecycleAwareChildren.toList().forEach { it.onViewDetached() }
    }

    override fun onDestroy() {
        // Every subscription is disposed, whatever DisposeOn it was added with; the children stay
        // in the set.
        subscriptionHelper.disposeAll()
        lifecycleAwareChildren.toList().forEach { it.onDestroy() }
    }

    override fun onConfigurationChanged() {
        lifecycleAwareChildren.toList().forEach { it.onConfigurationChanged() }
    }

    /**
     * Emits whether this presenter is active: the current value first, then each change.
     */
    fun onActiveObserver(): Flowable<Boolean> = activeSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).distinctUntilChanged()

    /**
     * The given presenter then follows this one's lifecycle.
     */
    fun registerSubPresenterForLifecycleEvents(presenter: LifecycleAware) {
        // add returns false for a presenter already registered, so it is not activated twice. A
        // new one is activated at once when this presenter is active; otherwise it waits for the
        // next onActive.
        if (lifecycleAwareChildren.add(presenter) && active) {
            presenter.onActive()
        }
    }

    /**
     * The given presenter no longer follows this one's lifecycle.
     */
    fun unregisterSubPresenterForLifecycleEvents(presenter: LifecycleAware) {
        // This call sends no callback, so a child removed while active gets no onInactive or
        // onDestroy from here.
        lifecycleAwareChildren.remove(presenter)
    }

    fun registerSubPresentersForLifecycleEvents(vararg presenters: LifecycleAware) {
        // Each one goes through the single-presenter path, so duplicates are skipped and
        // activation works the same way.
        presenters.forEach { registerSubPresenterForLifecycleEvents(it) }
    }

    fun registerInternalObjectForLifecycleEvents(vararg objects: LifecycleAware) {
        objects.forEach { registerSubPresenterForLifecycleEvents(it) }
    }

    /**
     * Each extension below has a JVM name that is shared across its overloads; the overloads still
     * differ by receiver and parameter types.
     */
    @JvmName("autoDisposeExt")
    fun Disposable.autoDispose(disposeOn: DisposeOn = DisposeOn.DESTROY) {
        // Adds the receiver to the helper under disposeOn; with the default, it lasts until
        // onDestroy.
        addDisposable(this, disposeOn)
    }

    // The same subscriptions as ISubscriptionHelper's, called on the source.
    @JvmName("directSubscribeExt")
    fun <T> Flowable<T>.directSubscribe(disposeOn: DisposeOn = DisposeOn.DESTROY, onNext: (T) -> Unit) = directSubscribe(this, disposeOn, onNext)
    @JvmName("directSubscribeExt")
    fun <T> Flowable<T>.directSubscribe(onNext: (T) -> Unit) = directSubscribe(this, DisposeOn.DESTROY, onNext)
    /**
     * With an error handler, disposeOn comes last and still defaults to DESTROY.
     */
    @JvmName("directSubscribeExt")
    fun <T> Flowable<T>.directSubscribe(onNext: (T) -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn = DisposeOn.DESTROY) = directSubscribe(this, onNext, onError, disposeOn)
    /**
     * The async forms forward to the helper's asyncSubscribe, which decides the threading.
     */
    @JvmName("asyncSubscribeExt")
    fun <T> Flowable<T>.asyncSubscribe(disposeOn: DisposeOn = DisposeOn.DESTROY, onNext: (T) -> Unit) = asyncSubscribe(this, disposeOn, onNext)
    @JvmName("asyncSubscribeExt")
    fun <T> Flowable<T>.asyncSubscribe(onNext: (T) -> Unit) = asyncSubscribe(this, DisposeOn.DESTROY, onNext)
    @JvmName("asyncSubscribeExt")
    fun <T> Flowable<T>.asyncSubscribe(onNext: (T) -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn = DisposeOn.DESTROY) = asyncSubscribe(this, onNext, onError, disposeOn)

    @JvmName("directSubscribeExt")
    fun <T> Observable<T>.directSubscribe(disposeOn: DisposeOn = DisposeOn.DESTROY, onNext: (T) -> Unit) = directSubscribe(this, disposeOn, onNext)
    @JvmName("directSubscribeExt")
    fun <T> Observable<T>.directSubscribe(onNext: (T) -> Unit) = directSubscribe(this, DisposeOn.DESTROY, onNext)
    @JvmName("directSubscribeExt")
    fun <T> Observable<T>.directSubscribe(onNext: (T) -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn = DisposeOn.DESTROY) = directSubscribe(this, onNext, onError, disposeOn)
    @JvmName("asyncSubscribeExt")
    fun <T> Observable<T>.asyncSubscribe(disposeOn: DisposeOn = DisposeOn.DESTROY, onNext: (T) -> Unit) = asyncSubscribe(this, disposeOn, onNext)
    @JvmName("asyncSubscribeExt")
    fun <T> Observable<T>.asyncSubscribe(onNext: (T) -> Unit) = asyncSubscribe(this, DisposeOn.DESTROY, onNext)
    @JvmName("asyncSubscribeExt")
    fun <T> Observable<T>.asyncSubscribe(onNext: (T) -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn = DisposeOn.DESTROY) = asyncSubscribe(this, onNext, onError, disposeOn)

    @JvmName("directSubscribeExt")
    fun <T> Single<T>.directSubscribe(disposeOn: DisposeOn = DisposeOn.DESTROY, onSuccess: (T) -> Unit) = directSubscribe(this, disposeOn, onSuccess)
    @JvmName("directSubscribeExt")
    fun <T> Single<T>.directSubscribe(onSuccess: (T) -> Unit) = directSubscribe(this, DisposeOn.DESTROY, onSuccess)
    @JvmName("directSubscribeExt")
    fun <T> Single<T>.directSubscribe(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn = DisposeOn.DESTROY) = directSubscribe(this, onSuccess, onError, disposeOn)
    @JvmName("asyncSubscribeExt")
    fun <T> Single<T>.asyncSubscribe(disposeOn: DisposeOn = DisposeOn.DESTROY, onSuccess: (T) -> Unit) = asyncSubscribe(this, disposeOn, onSuccess)
    @JvmName("asyncSubscribeExt")
    fun <T> Single<T>.asyncSubscribe(onSuccess: (T) -> Unit) = asyncSubscribe(this, DisposeOn.DESTROY, onSuccess)
    @JvmName("asyncSubscribeExt")
    fun <T> Single<T>.asyncSubscribe(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn = DisposeOn.DESTROY) = asyncSubscribe(this, onSuccess, onError, disposeOn)

    @JvmName("directSubscribeExt")
    fun <T> Maybe<T>.directSubscribe(disposeOn: DisposeOn = DisposeOn.DESTROY, onSuccess: (T) -> Unit) = directSubscribe(this, disposeOn, onSuccess)
    @JvmName("directSubscribeExt")
    fun <T> Maybe<T>.directSubscribe(onSuccess: (T) -> Unit) = directSubscribe(this, DisposeOn.DESTROY, onSuccess)
    /**
     * The direct Maybe form with an error handler also requires onComplete, for a Maybe that ends
     * without a value.
     */
    @JvmName("directSubscribeExt")
    fun <T> Maybe<T>.directSubscribe(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit, onComplete: () -> Unit, disposeOn: DisposeOn = DisposeOn.DESTROY) = directSubscribe(this, onSuccess, onError, onComplete, disposeOn)
    @JvmName("asyncSubscribeExt")
    fun <T> Maybe<T>.asyncSubscribe(disposeOn: DisposeOn = DisposeOn.DESTROY, onSuccess: (T) -> Unit) = asyncSubscribe(this, disposeOn, onSuccess)
    @JvmName("asyncSubscribeExt")
    fun <T> Maybe<T>.asyncSubscribe(onSuccess: (T) -> Unit) = asyncSubscribe(this, DisposeOn.DESTROY, onSuccess)
    /**
     * Passes an empty onComplete, so a Maybe that ends without a value runs no handler here.
     */
    @JvmName("asyncSubscribeExt")
    fun <T> Maybe<T>.asyncSubscribe(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn = DisposeOn.DESTROY) = asyncSubscribe(this, onSuccess, onError, {}, disposeOn)

    /**
     * The Completable forms take an onComplete in place of a value handler.
     */
    @JvmName("directSubscribeExt")
    fun Completable.directSubscribe(disposeOn: DisposeOn = DisposeOn.DESTROY, onComplete: () -> Unit) = directSubscribe(this, disposeOn, onComplete)
    @JvmName("directSubscribeExt")
    fun Completable.directSubscribe(onComplete: () -> Unit) = directSubscribe(this, DisposeOn.DESTROY, onComplete)
    @JvmName("asyncSubscribeExt")
    fun Completable.asyncSubscribe(disposeOn: DisposeOn = DisposeOn.DESTROY, onComplete: () -> Unit) = asyncSubscribe(this, disposeOn, onComplete)
    @JvmName("asyncSubscribeExt")
    fun Completable.asyncSubscribe(onComplete: () -> Unit) = asyncSubscribe(this, DisposeOn.DESTROY, onComplete)
    @JvmName("asyncSubscribeExt")
    fun Completable.asyncSubscribe(onComplete: () -> Unit, onError: (Throwable) -> Unit, disposeOn: DisposeOn = DisposeOn.DESTROY) = asyncSubscribe(this, onComplete, onError, disposeOn)
}
