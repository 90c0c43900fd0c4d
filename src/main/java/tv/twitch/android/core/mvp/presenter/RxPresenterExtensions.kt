package tv.twitch.android.core.mvp.presenter

import android.view.ViewGroup
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.RxMenuDelegate
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory.ViewAttachState
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

/**
 * Helper to subscribe to this presenters state observable and trigger a render with the new state on the view only when the state changes
 */
fun <S : PresenterState, VD : RxViewDelegate<S, *>> RxPresenter<S, VD>.renderViewOnStateChange() {
    // Each view and state pair is compared with the previous one by equals, so re-emitting an
    // equal state for the same view does not render again.
    viewAndStateObserver()
            .distinctUntilChanged().directSubscribe { (view, state) ->
        view.render(state)
    }
}

/**
 * Helper to subscribe to this presenters menu and state observable and trigger a render with the emitted state on the menu
 */
fun <S, MD : RxMenuDelegate<S, *>> RxMenuPresenter<S, S, *, MD>.renderMenuOnStateChange()
        where S : PresenterState, S : ViewDelegateState {
    menuAndStateObserver().directSubscribe { (menu, state) ->
        menu.render(state)
    }
}

/**
 * Emits only when the configuration changes, never when the state changes. Configuration changes
 * that arrive before the state observer has emitted anything are dropped.
 */
fun <S : PresenterState, VD : BaseViewDelegate> RxPresenter<S, VD>.configurationChangeWithLatestStateObserver(): Flowable<ViewAndState<VD, S>> = configurationChangedObserver.withLatestFrom(stateObserver()) { view, state ->
    ViewAndState(view,state)
}

/**
 * Returns an observable that emits the latest ViewAndState (on demand), and also emits every time a
 * configuration change occurs.
 * To use, simply subscribe to this observable.
 */
fun <S : PresenterState, VD : BaseViewDelegate> RxPresenter<S, VD>.viewStateAndConfigurationChangeObserver(): Flowable<ViewAndState<VD, S>> = Flowable.combineLatest<Unit, ViewAndState<VD, S>, ViewAndState<VD, S>>(configurationChangedSubject.startWith(Unit).toFlowable(BackpressureStrategy.LATEST), viewAndStateObserver(), { _, viewAndState ->
    viewAndState
})

/**
 * Returns an observable that emits the incoming T every time the [onActiveObserver] triggers while the presenter is active
 */
fun <T> BasePresenter.whenActive(o: T): Flowable<T> = onActiveObserver().filter { it }.map { o }

/**
 * Register a [ViewDelegateFactory] to this presenter.
 * Inflated views get attached to this presenter, and the presenter is notified when the view is detached
 */
fun <S : PresenterState, VD : BaseViewDelegate, F : ViewDelegateFactory<VD>> RxPresenter<S, VD>.registerViewFactory(viewFactory: F): Unit =
        registerViewFactoryForSubPresenter(this, viewFactory)

/**
 * Register a [ViewDelegateFactory] to this presenter and designate its sub presenter.
 * Inflated views get attached to the passed in [subPresenter], which is notified when the view is detached
 */
fun <S : PresenterState, VD : BaseViewDelegate> BasePresenter.registerViewFactoryForSubPresenter(subPresenter: RxPresenter<S, VD>, viewFactory: ViewDelegateFactory<VD>): Unit =
        viewFactory.stateObserver().directSubscribe {
            when {
                // Nothing to attach until the view is inflated.
                it is ViewDelegateFactory.ViewAttachState.UnInflated -> Unit
                it is ViewDelegateFactory.ViewAttachState.Inflated -> {
                    subPresenter.attach(it.viewDelegate)
                }
                it is ViewDelegateFactory.ViewAttachState.Detached -> {
                    subPresenter.onViewDetached()
                }
            }
        }

/**
 * Helper to add a [viewFactory] to a [container] when emits [ViewDelegateFactory.ViewAttachState.Inflated], remove when emits [ViewDelegateFactory.ViewAttachState.Detached]
 */
fun <VD : BaseViewDelegate> BasePresenter.addToContainerOnAttach(
        viewFactory: ViewDelegateFactory<VD>,
        container: ViewGroup,
        onAddToContainer: (viewDelegate: VD, viewGroup: ViewGroup) -> Unit = { viewDelegate, viewGroup -> viewDelegate.removeFromParentAndAddTo(viewGroup) },
        onDetachFromContainer: (viewDelegate: VD) -> Unit = { it.removeFromParent() },
        disposeOn: DisposeOn = DisposeOn.VIEW_DETACHED) {
        // With the default VIEW_DETACHED, this subscription ends when the presenter's view
        // detaches.
        viewFactory.viewAttachObserver().directSubscribe(disposeOn) {
            addToContainerOnAttachHelper(it, container, onAddToContainer, onDetachFromContainer)
        }
}

/**
 * Helper to add a [viewFactory] to a provided [Flowable] of [ViewGroup], when emits [ViewDelegateFactory.ViewAttachState.Inflated], remove when emits [ViewDelegateFactory.ViewAttachState.Detached]
 */
fun <VD : BaseViewDelegate> BasePresenter.addToLatestContainerOnAttach(
        viewFactory: ViewDelegateFactory<VD>,
        containerFlowable: Flowable<ViewGroup>) {
    // Nothing is emitted until both the factory and the container flowable have emitted. A new
    // container replays the last attach state, so an inflated view is moved out of its old parent
    // into the new container.
    Flowable.combineLatest(viewFactory.viewAttachObserver(), containerFlowable,
        BiFunction<ViewAttachState<VD>, ViewGroup, Pair<ViewAttachState<VD>, ViewGroup>> { viewAttachState, container -> viewAttachState to container })
        .directSubscribe(disposeOn = DisposeOn.VIEW_DETACHED) { (state, group) ->
            addToContainerOnAttachHelper(state, group)
        }
}

/**
 * These defaults match the public helpers, because addToLatestContainerOnAttach passes no
 * callbacks.
 */
private fun <VD : BaseViewDelegate> addToContainerOnAttachHelper(
        state: ViewAttachState<VD>,
        group: ViewGroup,
        onAddToContainer: (viewDelegate: VD, viewGroup: ViewGroup) -> Unit = { viewDelegate, viewGroup -> viewDelegate.removeFromParentAndAddTo(viewGroup) },
        onDetachFromContainer: (viewDelegate: VD) -> Unit = { it.removeFromParent() }
) {
    // Any other state, such as UnInflated, leaves the container untouched.
    when {
        state is ViewAttachState.Inflated -> onAddToContainer(state.viewDelegate, group)
        state is ViewAttachState.Detached -> onDetachFromContainer(state.viewDelegate)
    }
}

/**
 * Helps register the [viewFactory] with this presenter's view delegate container and remove the created view from that container when it is detached
 */
fun <VD : BaseViewDelegate, S : PresenterState> RxPresenter<S, VD>.registerWithContainer(
        viewFactory: ViewDelegateFactory<VD>,
        onAddToContainer: (viewDelegate: VD, viewGroup: ViewGroup) -> Unit = { viewDelegate, viewGroup -> viewDelegate.removeFromParentAndAddTo(viewGroup) },
        onDetachFromContainer: (viewDelegate: VD) -> Unit = { it.removeFromParent() }) {
    // This attaches the view to this presenter. The subscription below only places the view in the
    // container.
    registerViewFactory<S, VD, ViewDelegateFactory<VD>>(viewFactory)

    // Disposed on DESTROY rather than on view detach, so a later inflation or container emission
    // still reaches the container.
    Flowable.combineLatest(viewFactory.viewAttachObserver(), viewDelegateContainerObserver(),
            BiFunction<ViewAttachState<VD>, ViewDelegateContainer, Pair<ViewAttachState<VD>, ViewDelegateContainer>> { vd, vdContainer -> vd to vdContainer })
            .directSubscribe(disposeOn = DisposeOn.DESTROY) { (state, container) ->
                addToContainerOnAttachHelper(state, container.viewGroup, onAddToContainer, onDetachFromContainer)
            }
}

/**
 * Helper for debugging to log states and events
 */
fun BasePresenter.debugLogStateTransitions(
    stateUpdater: StateUpdater<*, *>,
    simpleNamesOnly: Boolean = false,
    tag: LogTag = LogTag.DEFAULT) {

    // This is read once and names the runtime subclass, not BasePresenter.
    val className = this::class.java.simpleName

    stateUpdater.sideEffectObserver
        .map { (state, nextState, updateEvent) ->
            if(simpleNamesOnly) {
                // Logs only the class names, leaving out whatever toString of the states and
                // events would print.
                Triple(state.javaClass.simpleName, nextState.javaClass.simpleName, updateEvent.javaClass.simpleName)
            } else {
                Triple(state, nextState, updateEvent)
            }
        }
        .directSubscribe { (previousState, nextState, updateEvent) ->
            Logger.d(tag, "$className updateEvent: $updateEvent")
            // The indent groups both states under the update event logged just above.
            Logger.d(tag, "$className     previousState: $previousState")
            Logger.d(tag, "$className     nextState: $nextState")
        }
}
