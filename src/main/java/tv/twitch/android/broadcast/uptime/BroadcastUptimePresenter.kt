/*
 * Tracks how long the current user has been live and exposes that time to a view and to other
 * observers. Live-status updates from the provider become state machine events, and
 * processStateUpdate turns each event into a new state plus an optional action. handleAction
 * starts or stops a one-second interval whose ticks feed back into the machine as uptime events.
 * Each state change is rendered on the view delegate and mapped to seconds by
 * observeUptimeInSeconds.
 */
package tv.twitch.android.broadcast.uptime

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.app.broadcast.LiveStatus
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.broadcast.CurrentUserLiveStatusProvider
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe

/**
 * Presenter that reports the elapsed broadcast time while the current user is streaming.
 */
class BroadcastUptimePresenter @Inject constructor(
    private val viewDelegateFactory: BroadcastUptimeViewDelegateFactory,
    currentUserLiveStatusProvider: CurrentUserLiveStatusProvider
) : RxPresenter<BroadcastUptimePresenter.State, BroadcastUptimeViewDelegate>() {

    sealed class State : PresenterState, ViewDelegateState {
        object Offline : State()
        data class Live(val uptime: Long) : State()
    }

    sealed class Event : StateUpdateEvent {
        data class LiveStatusUpdate(val isLive: Boolean) : Event()
        data class UptimeUpdate(val uptime: Long) : Event()
    }

    sealed class Action : PresenterAction {
        object StartUptimeCounter : Action()
        object EndUptimeCounter : Action()
    }

    /**
     * Begins Offline. Every pushed event goes through processStateUpdate, and any action it
     * returns is dispatched to handleAction.
     */
    private val stateMachine = StateMachine(State.Offline,
        actionHandler = this::handleAction,
        stateProcessor = this::processStateUpdate)

    /**
     * Null means no counter is running. StartUptimeCounter checks this, so a repeated start does
     * not create a second interval.
     */
    private var uptimeDisposable by AutoDisposeProperty()

    init {
        registerStateMachine(stateMachine)
        registerWithContainer(viewDelegateFactory)

        // Pairs that have not changed are skipped, so the same state is not rendered twice on the
        // same view.
        viewAndStateObserver()
            .distinctUntilChanged()
            .directSubscribe { (viewDelegate, state) ->
                viewDelegate.render(state)
            }

        currentUserLiveStatusProvider.currentUserStatusUpdates.directSubscribe(this::onCurrentUserLiveStatusUpdates)
    }

    fun show() {
        viewDelegateFactory.inflate()
    }

    /**
     * Provides the broadcast uptime in seconds, or zero while offline.
     */
    fun observeUptimeInSeconds(): Flowable<Long> = stateObserver()
        .map { state ->
            when (state) {
                // Offline reports zero, so subscribers never see an uptime left over from a
                // previous stream.
                State.Offline -> 0L
                is State.Live -> state.uptime
            }
        }

    /**
     * Going Offline to live gives Live(0) and starts the counter. Going Live to not live gives
     * Offline and ends it. A repeated status keeps the current state with no action.
     */
    private fun processStateUpdate(state: State, event: Event): StateAndAction<State, Action> {
        return when (event) {
            is Event.LiveStatusUpdate -> {
                when (state) {
                    State.Offline -> {
                        if (event.isLive) {
                            State.Live(0L) + Action.StartUptimeCounter
                        } else {
                            noAction(state)
                        }
                    }
                    is State.Live -> {
                        if (event.isLive) {
                            noAction(state)
                        } else {
                            State.Offline + Action.EndUptimeCounter
                        }
                    }
                }
            }
            is Event.UptimeUpdate -> {
                when (state) {
                    State.Offline -> {
                        // A tick can arrive after the stream has gone offline. The state stays
                        // Offline and the counter is ended again.
                        state + Action.EndUptimeCounter
                    }
                    is State.Live -> {
                        // Each tick replaces the uptime outright rather than adding to it, so the
                        // value always equals the interval's own count.
                        noAction(state.copy(uptime = event.uptime))
                    }
                }
            }
        }
    }

    private fun handleAction(action: Action) {
        when (action) {
            Action.StartUptimeCounter -> {
                if (uptimeDisposable == null) {
                    // The interval emits 0 after the first second, so adding 1 makes ticks 0, 1, 2
                    // report 1, 2, 3 seconds. The count runs from when this counter started.
                    uptimeDisposable = Flowable.interval(1, TimeUnit.SECONDS).async()
                        .safeSubscribe { uptime ->
                            stateMachine.pushEvent(Event.UptimeUpdate(uptime + 1))
                        }
                }
            }
            Action.EndUptimeCounter -> {
                uptimeDisposable = null
            }
        }
    }

    private fun onCurrentUserLiveStatusUpdates(status: LiveStatus) {
        // Online maps to live. Unknown and Offline both map to not live. Any other status pushes
        // no event.
        if (status is LiveStatus.Online) {
            stateMachine.pushEvent(Event.LiveStatusUpdate(true))
        } else if (status is LiveStatus.Unknown || status is LiveStatus.Offline) {
            stateMachine.pushEvent(Event.LiveStatusUpdate(false))
        }
    }
}
