/*
 * Turns inflate and detach requests into a stream of attach states, creating the view delegate on
 * the first inflate and reusing it afterwards. Requests flow through a dispatcher into
 * stateObserver, which folds them with scan and also pushes each folded state to the observer
 * behind viewAttachObserver. Requests pushed while nothing subscribes to stateObserver are
 * dropped.
 */
package tv.twitch.android.core.mvp.viewfactory

import io.reactivex.Flowable
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

/**
 * Abstract class to support "Inflate" and "Detach" capabilities of inflating views.
 */

abstract class ViewDelegateFactory<VD : BaseViewDelegate>(
    private val viewAttachStateObserver: StateObserver<ViewAttachState<VD>> = StateObserver(),
) {
    /**
     * Inflated and Detached are data classes, so states holding the same delegate compare equal;
     * UnInflated compares by identity.
     */
    sealed class ViewAttachState<VD : BaseViewDelegate> {
        class UnInflated<VD : BaseViewDelegate> : ViewAttachState<VD>()
        data class Inflated<VD : BaseViewDelegate>(val viewDelegate: VD) : ViewAttachState<VD>()
        data class Detached<VD : BaseViewDelegate>(val viewDelegate: VD) : ViewAttachState<VD>()
    }

    protected sealed class Event {
        object InflateViewRequested : Event()
        object DetachViewRequested : Event()
    }

    /**
     * No-arg construction keeps only the latest request when downstream lags.
     */
    private val attachEventDispatcher = EventDispatcher<Event>()

    /**
     * Called once per stateObserver subscription, on its first inflate.
     */
    protected abstract fun createViewDelegate(): VD

    /**
     * Observes the attach state, which carries the current view delegate instance.
     */
    fun viewAttachObserver(): Flowable<ViewAttachState<VD>> = viewAttachStateObserver.stateObserver()

    fun inflate() {
        attachEventDispatcher.pushEvent(Event.InflateViewRequested)
    }

    fun detach() {
        attachEventDispatcher.pushEvent(Event.DetachViewRequested)
    }

    /**
     * Each subscription folds independently from UnInflated; that seed reaches the subscriber but
     * is never pushed to viewAttachStateObserver.
     */
    internal fun stateObserver(): Flowable<ViewAttachState<VD>> {
        // Equal requests in a row collapse, so inflate, inflate, detach yields Inflated(d) then
        // Detached(d).
        return attachEventDispatcher.eventObserver()
            .distinctUntilChanged()
            .scan(ViewAttachState.UnInflated<VD>() as ViewAttachState<VD>) { currentState, event ->
                when (event) {
                    is Event.InflateViewRequested -> {
                        when (currentState) {
                            is ViewAttachState.UnInflated -> {
                                // Sole call to createViewDelegate; later states carry this
                                // delegate along.
                                ViewAttachState.Inflated(createViewDelegate())
                            }
                            is ViewAttachState.Inflated -> {
                                ViewAttachState.Inflated(currentState.viewDelegate)
                            }
                            is ViewAttachState.Detached -> {
                                ViewAttachState.Inflated(currentState.viewDelegate)
                            }
                        }
                    }
                    is Event.DetachViewRequested -> {
                        when (currentState) {
                            is ViewAttachState.UnInflated -> {
                                // Detach before any inflate creates nothing.
                                ViewAttachState.UnInflated()
                            }
                            is ViewAttachState.Inflated -> {
                                // Keeps the delegate so a later inflate reattaches it without
                                // recreating.
                                ViewAttachState.Detached(currentState.viewDelegate)
                            }
                            is ViewAttachState.Detached -> {
                                ViewAttachState.Detached(currentState.viewDelegate)
                            }
                        }
                    }
                }.also { newState -> viewAttachStateObserver.pushState(newState) }
            }
    }
}
