package tv.twitch.android.core.mvp.presenter

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.util.Optional

/**
 * A presenter with a state of type [S] and, while one is attached, a view delegate of type [VD].
 * States are pushed with [pushState]; [viewAndStateObserver] pairs the attached view with each
 * state, which renderViewOnStateChange uses to render. Detaching the view (onViewDetached) ends
 * the VIEW_DETACHED subscriptions and clears the view until the next [attach].
 */
open class RxPresenter<S : PresenterState, VD : BaseViewDelegate>(
    private val presenterStateObserver: IStateObserver<S> = StateObserver()
) : BasePresenter() {

    private val viewSubject = BehaviorSubject.createDefault(Optional.empty<VD>())
    private val viewDelegateContainerSubject = BehaviorSubject.create<ViewDelegateContainer>()

    /**
     * Emits Unit on each configuration change.
     */
    val configurationChangedSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Emits the attached view on each configuration change; nothing while no view is attached.
     */
    val configurationChangedObserver: Flowable<VD>
        get() = configurationChangedSubject.toFlowable(BackpressureStrategy.LATEST)
            .flatMapMaybe { viewSubject.value?.get()?.let { io.reactivex.Maybe.just(it) } ?: io.reactivex.Maybe.empty() }

    /**
     * Emits Unit on each configuration change, whether or not a view is attached.
     */
    val detachedConfigurationChangedObserver: Flowable<Unit>
        get() = configurationChangedSubject.toFlowable(BackpressureStrategy.LATEST)

    open fun attach(viewDelegate: VD) {
        viewSubject.onNext(Optional.of(viewDelegate))
    }

    override fun onViewDetached() {
        super.onViewDetached()
        viewSubject.onNext(Optional.empty())
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        configurationChangedSubject.onNext(Unit)
    }

    open fun pushState(state: S) {
        presenterStateObserver.pushState(state)
    }

    /**
     * The latest state, replayed to each new subscriber, then every later one.
     */
    open fun stateObserver(): Flowable<S> = presenterStateObserver.stateObserver()

    /**
     * The attached view (or empty), replayed to each new subscriber, then every change.
     */
    fun viewObserver(): Flowable<Optional<VD>> = viewSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Pairs the attached view with each state; emits nothing while no view is attached.
     */
    fun viewAndStateObserver(): Flowable<ViewAndState<VD, S>> =
        viewObserver().switchMap { optionalView ->
            val view = optionalView.get()
            if (view == null) {
                Flowable.empty()
            } else {
                stateObserver().map { state -> ViewAndState(view, state) }
            }
        }

    /**
     * Emits whether this presenter is both active and has a view attached, on each change of either.
     */
    fun onActiveAndAttachedObservable(): Flowable<ActiveAndAttached> =
        Flowable.combineLatest(onActiveObserver(), viewObserver().map { it.isPresent() }) { isActive, isAttached ->
            ActiveAndAttached(isActive, isAttached)
        }

    /**
     * Pushes each state the updater reduces.
     */
    fun <E : StateUpdateEvent> registerStateUpdater(stateUpdater: StateUpdater<S, E>) {
        directSubscribe(stateUpdater.observeStateUpdates()) { pushState(it) }
    }

    fun setViewDelegateContainer(viewDelegateContainer: ViewDelegateContainer) {
        viewDelegateContainerSubject.onNext(viewDelegateContainer)
    }

    fun viewDelegateContainerObserver(): Flowable<ViewDelegateContainer> =
        viewDelegateContainerSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * The events of whichever view is attached to that presenter; nothing while none is. As a
     * member, subclasses reach it without an import (the top-level one in RxPresenterViewEvents
     * serves other callers).
     */
    fun <E : ViewDelegateEvent> RxPresenter<*, out RxViewDelegate<*, E>>.viewEventObserver(): Flowable<E> =
        viewObserver().switchMap { optionalView ->
            optionalView.get()?.eventObserver() ?: Flowable.empty()
        }
}
